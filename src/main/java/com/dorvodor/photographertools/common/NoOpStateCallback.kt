/*
 * Implements DateListener with both callbacks left empty, for callers that must pass a listener
 * but need no reaction.
 */
package com.dorvodor.photographertools.common

import app.calendar.DateListener

class NoOpStateCallback : DateListener {
    override fun onVisibilityChanged(v: Boolean) {
    }

    override fun onEnabledChanged(v: Boolean) {
    }
}
