/*
 * Appends each record to an in-memory list held for the process; tracked() returns that list
 * itself, not a copy.
 */
package core

import model.SubmissionRecord

/** The submissions the user made in this session, newest last. */
object SubmissionTracker {
    private val records = ArrayList<SubmissionRecord>()

    @JvmStatic
    fun track(record: SubmissionRecord) {
        records.add(record)
    }

    @JvmStatic
    fun tracked(): List<SubmissionRecord> = records
}
