/*
 * Pairs a hotspot with its submission time, which defaults to construction time; objectId stays
 * null until set.
 */
package model

import com.solriza.photo.entity.Hotspot
import java.util.Date

/** One submission of a hotspot: the hotspot as the editor holds it, when, and the server's record once saved. */
class SubmissionRecord(val hotspot: Hotspot, val time: Date = Date()) {
    var objectId: String? = null
}
