/*
 * Holds what a hotspot submission needs later, so the server's answer and the screen refresh can
 * run without the caller's state. Each class only captures its values and passes them to a static
 * HotspotSubmit method.
 */
package com.dorvodor.photographertools.common

import model.SubmissionRecord
import java.util.UUID

/** The server's answer to a hotspot submission (HotspotApi): its result code and error text go to HotspotSubmit. */
class SubmitCallback internal constructor(
    private val submit: HotspotSubmit,
    private val activity: MainActivity,
    private val sessionId: UUID,
    private val record: SubmissionRecord
) {
    /**
     * what and error are passed on unchanged, together with the captured submit, activity, session
     * id and record.
     */
    fun done(what: Int, error: String?) = HotspotSubmit.submitResultOf(submit, activity, sessionId, record, what, error)
}

/** After a submission: the main screen takes it in (HotspotSubmit.refreshOf). */
class UiRefreshTask(private val record: SubmissionRecord, private val activity: MainActivity) : Runnable {
    override fun run() = HotspotSubmit.refreshOf(record, activity)
}
