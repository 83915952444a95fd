/*
 * Builds a fresh Marker and fills it field by field from another marker in the constructor,
 * leaving the ID out so the copy stands as a separate entity. The result is read through the
 * marker property. The companion holds mutable per-group switches shared by every instance, with
 * location the only group switched off by default.
 */
package app.marker

import com.solriza.photo.entity.Marker

class MarkerCopy(other: Marker) {
    /**
     * This is the new instance the init block fills. Its ID keeps whatever Marker() sets.
     */
    val marker = Marker()

    init {
        // don't copy the ID...
        marker.lat = other.lat
        marker.lng = other.lng
        // The world coordinates latW and lngW travel with lat and lng, and hasSameDetails compares
        // them.
        marker.latW = other.latW
        marker.lngW = other.lngW
        marker.name = other.name
        marker.alternativeNames = other.alternativeNames
        marker.tags = other.tags
        marker.iconID = other.iconID
        marker.height = other.height
        marker.heightAbove = other.heightAbove
        marker.isFromSeaLevel = other.isFromSeaLevel
        marker.builtModel = other.builtModel
        marker.isModelImported = other.isModelImported
        marker.modelRotate = other.modelRotate
        marker.modelSid = other.modelSid
        marker.isModelSkipOrigin = other.isModelSkipOrigin
        marker.width = other.width
        marker.isShowGround = other.isShowGround
        marker.isShowMarker = other.isShowMarker
        marker.isShowName = other.isShowName
        marker.isShowNameOnMap = other.isShowNameOnMap
        marker.extra1 = other.extra1
        marker.extra2 = other.extra2
        marker.extra3 = other.extra3
        marker.extra4 = other.extra4
        marker.extra5 = other.extra5
        marker.extra6 = other.extra6
        marker.desc = other.desc
        marker.pictures = other.pictures
    }

    companion object {
        var copyLocation = false
        var copyName = true
        var copyAlternativeNames = true
        var copyTags = true
        var copyIcon = true
        var copyHeight = true
        var copyModel = true
        var copyWidth = true
        var copyVisibility = true
        var copyExtras = true
        var copyDescription = true
        var copyPictures = true
        /**
         * This switch is private, unlike the per-group switches above.
         */
        private var copyAll = true
    }

}
