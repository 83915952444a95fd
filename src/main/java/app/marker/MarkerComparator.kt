/*
 * Decides whether two markers count as the same, as duplicates, or as equal in one group of
 * fields. The private differs helpers feed isDuplicate, a lenient check in which a zero icon or
 * zero measure on either side counts as unset and never as a difference. isSameMarker is the
 * strict check: icon and all measures must match exactly. Positions match within the absolute
 * tolerance epsilon, and no state is held besides that constant.
 */
package app.marker

import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker

object MarkerComparator {

    /**
     * Applied separately to each coordinate: lat 10.0000005 against 10.0 counts as near, but
     * 10.000002 against 10.0 does not.
     */
    val epsilon: Double = 1e-6

    private fun differsInGroup(x: Marker, y: Marker): Boolean {
        // An iconID of 0 on either side counts as unset, so 0 against 5 is no difference, while 3
        // against 5 is.
        return if (x.iconID == 0 || y.iconID == 0) {
            false
        } else x.iconID != y.iconID
    }

    private fun differsInName(x: Marker, y: Marker): Boolean {
        return x.name != y.name
    }

    private fun differsInDetails(x: Marker, y: Marker): Boolean {
        val sealevel = x.isFromSeaLevel != y.isFromSeaLevel
        // A zero on either side skips the check: 0.0 against 12.5 gives false, and 10.0 against
        // 12.5 gives true. The width and heightAbove checks below follow the same rule.
        val feetLeft = x.height != 0.0 && y.height != 0.0 && y.height.compareTo(x.height) != 0
        val feetRight = x.width != 0.0 && y.width != 0.0 && y.width.compareTo(x.width) != 0
        val above = x.heightAbove != 0.0 && y.heightAbove != 0.0 && y.heightAbove.compareTo(x.heightAbove) != 0
        // The model check has no unset case, so any inequality that equalObjects reports counts as
        // a difference.
        val model = !StringUtils.equalObjects(y.model, x.model)
        return sealevel || feetLeft || feetRight || above || model
    }

    private fun containsPipe(s: String?): Boolean {
        return s != null && s.contains("|")
    }

    /**
     * The iconIDs must be equal, with 0 matched only by 0, and a "|" in either name fails the
     * check.
     */
    fun isSameGroupWithoutPipe(m: Marker, marker: Marker): Boolean {
        return marker.iconID == m.iconID && !containsPipe(m.name) && !containsPipe(marker.name)
    }

    fun isNearby(m: Marker, marker: Marker): Boolean {
        return Math.abs(marker.lat - m.lat) < epsilon && Math.abs(marker.lng - m.lng) < epsilon
    }

    /**
     * Stricter than isDuplicate, because zero icons and zero measures must match exactly here.
     */
    fun isSameMarker(m: Marker, marker: Marker): Boolean {
        return isNearby(m, marker) && isSameGroupWithoutPipe(m, marker) && hasSameMeasures(m, marker)
    }

    fun hasSameTexts(m: Marker, marker: Marker): Boolean {
        return StringUtils.equalObjects(m.name, marker.name)
                && StringUtils.equalObjects(m.alternativeNames, marker.alternativeNames)
                && StringUtils.equalObjects(m.tags, marker.tags)
                && StringUtils.equalObjects(m.desc, marker.desc)
    }

    fun hasSameStyle(m: Marker, marker: Marker): Boolean {
        return m.isShowName == marker.isShowName
                && m.isShowNameOnMap == marker.isShowNameOnMap
                && m.isShowMarker == marker.isShowMarker
                && m.isShowGround == marker.isShowGround
    }

    fun hasSameAttributes(m: Marker, marker: Marker): Boolean {
        return m.extra1 == marker.extra1
                && m.extra2 == marker.extra2
                && m.extra3 == marker.extra3
                && m.extra4 == marker.extra4
                && m.extra5 == marker.extra5
                && m.extra6 == marker.extra6
    }

    fun hasSameMeasures(m: Marker, marker: Marker): Boolean {
        return m.isFromSeaLevel == marker.isFromSeaLevel && marker.height.compareTo(m.height) == 0
                && marker.width.compareTo(m.width) == 0 && marker.heightAbove.compareTo(m.heightAbove) == 0
                && StringUtils.equalObjects(marker.model, m.model)
    }

    /**
     * Same world position (within epsilon) and the same pictures: the fields that equals does not
     * compare through the other groups.
     */
    fun hasSameDetails(m: Marker, marker: Marker): Boolean {
        return Math.abs(marker.latW - m.latW) < epsilon && Math.abs(marker.lngW - m.lngW) < epsilon
                && StringUtils.equalObjects(marker.pictures, m.pictures)
    }

    /**
     * Compares the names exactly but ignores alternative names, tags, description, style and
     * extras.
     */
    fun isDuplicate(m: Marker, marker: Marker): Boolean {
        return isNearby(m, marker) && !differsInGroup(m, marker) && !differsInDetails(m, marker) && !differsInName(m, marker)
    }
}
