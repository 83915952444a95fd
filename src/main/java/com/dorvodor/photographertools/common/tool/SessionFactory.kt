/*
 * Starts a submission for the current hotspot, or for a new empty Hotspot when MainActivity has
 * none.
 */
package com.dorvodor.photographertools.common.tool

import com.dorvodor.photographertools.common.MainActivity
import com.solriza.photo.entity.Hotspot
import model.SubmissionRecord

/** A new submission of the hotspot being edited (MainActivity.currentHotspot). */
object SessionFactory {
    @JvmStatic
    fun create(): SubmissionRecord = SubmissionRecord(MainActivity.currentHotspot ?: Hotspot())
}
