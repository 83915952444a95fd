/*
 * Parse save callback that holds two shared Ref.IntRef counters and a tag, and hands them with the
 * exception argument to LandmarkManager.onElevationSaved.
 */
package app.ephemeris

import com.parse.ParseException
import com.parse.SaveCallback
import kotlin.jvm.internal.Ref

/** Forwards the save result to LandmarkManager. */
class SaveHandler(
    val firstArg: Ref.IntRef,
    val tag: String,
    val secondArg: Ref.IntRef) : SaveCallback {

    override fun done(e: ParseException?) {
        LandmarkManager.onElevationSaved(firstArg, tag, secondArg, e)
    }
}
