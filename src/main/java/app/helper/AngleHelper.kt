/*
 * Each call builds a fresh array from ShootState's four values in a fixed order: angle1, angle2,
 * lower bound, upper bound. Call attach before detach, or before stays null; each call replaces
 * its previous snapshot.
 */
package app.helper

import app.overlay.MapModel
import app.overlay.ShootState

/**
 * One drag of the tools' angle lines: the view's and the panorama's edges as they were when the drag
 * began (attach) and when it ended (detach); the tools' labels follow the change.
 */
class AngleHelper(private val model: MapModel) {
    var before: FloatArray? = null
        private set
    var after: FloatArray? = null
        private set

    private fun angles() = floatArrayOf(ShootState.angle1, ShootState.angle2,
        ShootState.lowerBoundAngle.toFloat(), ShootState.upperBoundAngle.toFloat())

    fun attach() {
        before = angles()
    }

    fun detach() {
        after = angles()
        model.refreshLabels(true)
    }
}
