package app.minezo

import app.geo.LatLng2
import com.solriza.photo.entity.PrivateHotspot

/** A user's hotspot as the cluster algorithm groups it: its id, its user and one of its places. */
class HotspotMarker(sid: String?, user: String?, position: LatLng2, val hotspot: PrivateHotspot) :
    LabeledPosition(sid, user, position)
