package com.dorvodor.photographertools.common

import app.calendar.BooleanCallback

class NoOpStateCallback : BooleanCallback {
    override fun onSecondaryChanged(v: Boolean) {
    }

    override fun onPrimaryChanged(v: Boolean) {
    }
}
