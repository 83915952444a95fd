/*
 * Suspending function that only plays a tone through AppHelper.
 */
package app.ephemeris

import app.common.AppHelper

suspend fun delayCoroutine() {
        AppHelper.playTone()
    }
