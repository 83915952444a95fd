/*
 * A process-wide holder: a plan is published by assigning stops, and alternateMode picks which
 * setting is solved for.
 */
package tools

import unnamed.ExposureStop

/** The exposure plan the exposure guide lists: its stops (null while there is none) and whether the alternate setting follows the scene. */
object ExposurePlan {
    var stops: List<ExposureStop>? = null
    var alternateMode = false
}
