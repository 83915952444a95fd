/*
 * Gives a point's position plus two optional texts, either of which may be null.
 */
package app.clustering

import app.geo.LatLng2

/**
 * A point that the cluster algorithm groups: its place, and the label and description it carries
 * into the clusters (a plan's id and scene height, a hotspot's id and its user).
 */
interface ClusterItem {
    val position: LatLng2
    val label: String?
    val description: String?
}
