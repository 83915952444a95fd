package app.ephemeris

import com.parse.ParseException
import com.parse.SaveCallback
import kotlin.jvm.internal.d0_2

/** Forwards the save result to LandmarkManager. */
class SaveHandler(
    val firstArg: d0_2,
    val tag: String,
    val secondArg: d0_2) : SaveCallback {

    /**
     * Passes the ParseException on, which is null when the save succeeded.
     */
    override fun done(e: ParseException?) {
        LandmarkManager.onElevationSaved(firstArg, tag, secondArg, e)
    }
}
