/*
 * Groups tagged markers from PlanRepository by tag and edits a tag across all the markers that
 * carry it. countTags and getTags build the same TreeMap from tag to TaggedList, so a marker with
 * several tags joins several lists and the lists come out sorted by tag. countTags keeps only the
 * number of distinct tags.
 */
package app.calendar.scroll

import com.solriza.photo.entity.Marker

import app.velnotra.data.PlanRepository

import java.util.ArrayList
import java.util.TreeMap

object TagRepository {

    /*
     * Get and count tags
     */
    @JvmStatic
    fun countTags(): Int {
        val markers = PlanRepository.findMarkersWithTags()
        // Example: markers A with tags sea and dawn and B with sea give dawn -> [A] and sea -> [A,
        // B], for a count of 2.
        val tags = TreeMap<String, TaggedList>()

        for (marker in markers) {
            marker.tagArray.forEach { tag ->
                val taggedList = tags[tag]
                if (taggedList != null) {
                    taggedList.items.add(marker)
                } else {
                    val newList = TaggedList(tag)
                    newList.items.add(marker)
                    tags[tag] = newList
                }
            }
        }

        return tags.size
    }

    /*
     * Get all tagged markers and organize them based on tags
     */
    fun getTags(): MutableList<TaggedList> {
        val markers = PlanRepository.findMarkersWithTags()
        val tags = TreeMap<String, TaggedList>()

        for (marker in markers) {
            marker.tagArray.forEach { tag ->
                val taggedList = tags[tag]
                if (taggedList != null) {
                    taggedList.items.add(marker)
                } else {
                    val newList = TaggedList(tag)
                    newList.items.add(marker)
                    tags[tag] = newList
                }
            }
        }

        // The values are copied into a new list in ascending tag order.
        return ArrayList(tags.values)
    }

    /*
     * Remove the given tags from their markers and delete the tags
     */
    fun saveTags(tags: List<TaggedList>) {
        // For each tag, the markers are stripped and saved before the tag itself is removed.
        tags.forEach { list ->
            list.items.forEach { marker ->
                marker.removeTags(list.tag)
            }

            PlanRepository.touchAndSaveMarkers(list.items)
            PlanRepository.removeTag(list.tag)
        }
    }

    fun renameTag(tag: TaggedList, newName: String) {
        // On each marker the old tag is removed before the new one is added; all the markers are
        // then saved together.
        tag.items.forEach { marker ->
            marker.removeTags(tag.tag)
            marker.addTags(newName)
        }

        PlanRepository.touchAndSaveMarkers(tag.items)
    }
}
