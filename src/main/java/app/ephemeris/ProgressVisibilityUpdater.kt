/*
 * Validates the current user's session; if the email is unverified, it shows the invalid-session
 * message and hides the content.
 */
package app.ephemeris

import android.content.res.Resources
import android.view.View
import app.parse.MarkerRepository

suspend fun progressVisibilityUpdater(indicatorLayout: View, resources: Resources, onInvalidSession: (Int) -> Unit, content: View) {
    // Returns without touching any view when there is no current user; only the first value of the
    // validation result is read.
    val (isEmailVerified, _, _) = MarkerRepository.validateSession(MarkerRepository.currentUser ?: return)
    if (!isEmailVerified) {
        indicatorLayout.visibility = View.VISIBLE
        ProfileView.Companion.showInvalidSessionMessage(resources, indicatorLayout)
        onInvalidSession(View.GONE)
        content.visibility = View.GONE
    }
}
