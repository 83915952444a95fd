/*
 * Shows colored Info, Warning and Error messages, plain toasts and tooltip popups anchored to
 * views, all from one singleton. It keeps weak references to the last toast, the last styled
 * message, and the last popup with its anchor. Most show calls run dismissAll first, so usually
 * only one of these is on screen. Short duration codes pass through durationFor, and each
 * ToastType picks a background and text color pair.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.dorvodor.photographertools.common.R
import com.github.johnpersano.supertoasts.SuperActivityToast
import com.github.johnpersano.supertoasts.SuperToast
import com.github.johnpersano.supertoasts.util.OnClickWrapper
import java.lang.ref.WeakReference
import tooltip.Tooltip
import tooltip.TooltipWindow

@Suppress("unused")
object Toaster {
    /**
     * Weak references let a shown message go without this object keeping it, or its views, alive.
     */
    private var toastRef: WeakReference<Toast>? = null
    /**
     * Typed Any because it holds either a SuperActivityToast or a SuperToast, depending on the
     * context passed to show.
     */
    private var snackRef: WeakReference<Any>? = null
    private var popupRef: WeakReference<TooltipWindow>? = null
    /**
     * Paired with popupRef so showPopup can tell a repeat request for the same view.
     */
    private var anchorRef: WeakReference<View>? = null
    /**
     * Messages over 50 characters get code 1, which durationFor turns into 3500 ms; shorter ones
     * get code 0, or 2000 ms. A 60-character warning therefore lasts 3500 ms.
     */
    fun showWarning(context: Context, message: CharSequence, duration: Int = if (message.toString()
            .length > 50
    ) 1 else 0
    ) {
        show(context, message, duration, ToastType.Warning)
    }

    fun showError(context: Context, message: CharSequence, duration: Int = if (message.toString()
            .length > 50
    ) 1 else 0
    ) {
        show(context, message, duration, ToastType.Error)
    }

    fun showInfo(context: Context, message: CharSequence, duration: Int = if (message.toString()
            .length > 50
    ) 1 else 0
    ) {
        show(context, message, duration, ToastType.Info)
    }

    // The names callers use for the same messages.
    fun show(context: Context, message: CharSequence) = showInfo(context, message)
    fun showMessage(context: Context, message: CharSequence) = showInfo(context, message)
    /**
     * Success messages use the Info colors, since ToastType has no success value.
     */
    fun showSuccess(context: Context, message: CharSequence) = showInfo(context, message)
    fun showWarningMessage(context: Context, message: CharSequence) = showWarning(context, message)
    fun showErrorMessage(context: Context, message: CharSequence) = showError(context, message)
    fun show(activity: Activity, anchor: View, text: CharSequence?) = showPopup(activity, anchor, text)
    fun showAtView(activity: Activity, anchor: View, text: CharSequence?) = showPopup(activity, anchor, text)
    fun showPopupMessage(activity: Activity, anchor: View, text: CharSequence?, positionAbove: Boolean, closeOthers: Boolean) =
        showPopup(activity, anchor, text, positionAbove, closeOthers)
    fun showAction(activity: Activity, text: CharSequence?, button: CharSequence, message: CharSequence?, callback: (View?) -> Unit) =
        showActionWithFollowUp(activity, text, button, message, callback)

    /** Whether the coach mark saved under [key] has been shown. */
    fun isCoachShown(activity: Activity?, key: String?): Boolean = getBooleanPref(activity, key)

    /**
     * Does nothing if the activity is finishing or the text is null. A second call for the same
     * anchor while its popup is showing only closes that popup.
     */
    fun showPopup(
        activity: Activity,
        anchor: View,
        text: CharSequence?,
        positionAbove: Boolean = false,
        closeOthers: Boolean = true
    ) {
        if (activity.isFinishing) return
        if (text == null) return
        // a second request for the same anchor closes the popup that is showing
        if (popupRef != null &&
            popupRef!!.get() != null && popupRef!!.get()!!.isShowing() &&
            anchorRef != null && anchorRef!!.get() === anchor
        ) {
            popupRef!!.get()!!.dismiss()
            return
        }
        // Clears any toast, styled message or earlier popup before the new popup is built.
        dismissAll()

        @Suppress("ReplaceGetOrSet")
        val popupBuilder = Tooltip.Builder(activity, anchor, text.toString())
        popupBuilder.setCloseOthers(closeOthers)
        // The display time depends on text length. Text over 100 characters gets 0, over 50 gets
        // 8000, and the rest 4000. A 75-character text gets 8000.
        popupBuilder.setDuration(
            when {
                text.length > 100 -> 0
                text.length > 50 -> 8000
                else -> 4000
            }
        )
        popupBuilder.setPadding(20)
        val popup = popupBuilder.build()
        popup.show()
        // Stored so the next showPopup can toggle this popup and dismissAll can close it.
        popupRef = WeakReference<TooltipWindow>(popup)
        anchorRef = WeakReference<View>(anchor)
    }

    /**
     * Defaults to bottom-centre placement with no vertical offset.
     */
    fun showToast(context: Context, text: CharSequence?) = showToast(context, text, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0)

    fun showToast(context: Context, text: CharSequence?, gravity: Int, verticalOffset: Int) {
        dismissAll()
        // Built from the application context and always Toast.LENGTH_SHORT, whatever the text
        // length.
        val toast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT)
        toast.setGravity(gravity, 0, verticalOffset)
        toast.show()
        toastRef = WeakReference<Toast>(toast)
    }

    fun showInfoWithButton(
        activity: Activity,
        text: CharSequence?,
        button: String,
        duration: Int,
        callback: (View?) -> Unit
    ) {
        showWithButton(activity, text, button, callback, duration, ToastType.Info)
    }

    fun showInfoAction(
        activity: Activity,
        text: CharSequence?,
        button: String,
        callback: (View?) -> Unit
    ) {
        // 3500 is neither 0 nor 1, so durationFor passes it through as 3500 ms.
        showWithButton(activity, text, button, callback, 3500, ToastType.Info)
    }

    fun showWarningWithButton(
        activity: Activity,
        text: CharSequence?,
        button: String,
        callback: (View?) -> Unit
    ) {
        showWithButton(activity, text, button, callback, 3500, ToastType.Warning)
    }

    /**
     * The "..." button shows the throwable's stack trace as an error message. For a non-Activity
     * context, showWithButton shows the text without a button, so no trace is offered.
     */
    fun showThrowable(context: Context, text: CharSequence?, throwable: Throwable?) {
        showWithButton(context, text, "...",
            { view -> showStackTrace(context, throwable, view) }, 4500, ToastType.Error)
    }

    private fun showStackTrace(context: Context, throwable: Throwable?, view: View?) {
        val stackTrace = Log.getStackTraceString(throwable)
        // A trace over 50 characters gets the default code 1, so it shows for 3500 ms.
        showError(context, stackTrace)
    }

    fun showActionWithFollowUp(
        activity: Activity,
        text: CharSequence?,
        button: CharSequence,
        message: CharSequence?,
        callback: (View?) -> Unit
    ) {
        // Always uses Info colors and a fixed 2750 ms, set directly rather than through
        // durationFor. This toast is not stored in snackRef, so a later dismissAll does not reach
        // it.
        if (activity.isFinishing) return
        if (text == null) return
        dismissAll()
        @Suppress("ReplaceGetOrSet")
        val toast = SuperActivityToast(activity, SuperToast.Type.BUTTON)
        toast.setText(text)
        toast.setDuration(2750)
        toast.setTouchToDismiss(true)
        toast.view.setBackgroundColor(activity.resources.getColor(getBackgroundColor(ToastType.Info)))
        toast.setTextColor(activity.resources.getColor(getTextColor(ToastType.Info)))
        toast.setButtonText(button.toString())
        toast.setButtonTextColor(activity.resources.getColor(R.color.alert_color_button_text))
        // After the callback runs, a non-null message is shown as an Info message. Its dismissAll
        // clears whatever styled message is tracked at that time.
        toast.setOnClickWrapper(OnClickWrapper("action") { view, _ ->
            callback(view)
            if (message != null) {
                showInfo(activity, message)
            }
        })
        toast.show()
    }

    /**
     * Each reference is cleared and set to null after dismissing, so a second call does nothing.
     * The popup is handled by dismissPopup.
     */
    fun dismissAll() {
        if (toastRef != null && toastRef!!.get() != null) {
            toastRef!!.get()!!.cancel()
            toastRef!!.clear()
            toastRef = null
        }
        if (snackRef != null && snackRef!!.get() != null) {
            // The held object may be either toast class, so each is matched to call its own
            // dismiss.
            when (val snack = snackRef!!.get()) {
                is SuperToast -> snack.dismiss()
                is SuperActivityToast -> snack.dismiss()
            }
            snackRef!!.clear()
            snackRef = null
        }
        dismissPopup()
    }

    /**
     * Acts only while the popup is still showing. It clears the referent and anchorRef, so
     * showPopup's toggle check fails afterwards.
     */
    fun dismissPopup() {
        if (popupRef != null && popupRef!!.get() != null) {
            if (popupRef!!.get()!!.isShowing()) {
                popupRef!!.get()!!.dismiss()
                popupRef!!.clear()
                anchorRef = null
            }
        }
    }

    /**
     * An Activity gets a touch-dismissable SuperActivityToast; any other context gets a
     * SuperToast. Either is kept in snackRef for dismissAll.
     */
    private fun show(context: Context, text: CharSequence?, duration: Int, toastType: ToastType) {
        if (context is Activity && context.isFinishing)
            return
        if (text == null) return
        dismissAll()
        if (context is Activity) {
            val toast = SuperActivityToast(context)
            toast.setText(text)
            toast.view.setBackgroundColor(context.resources.getColor(getBackgroundColor(toastType)))
            toast.setTextColor(context.resources.getColor(getTextColor(toastType)))
            toast.setDuration(durationFor(duration))
            toast.setTouchToDismiss(true)
            toast.show()
            snackRef = WeakReference<Any>(toast)
        } else {
            val snack = SuperToast(context)
            snack.setText(text)
            snack.setDuration(durationFor(duration))
            snack.view.setBackgroundColor(context.resources.getColor(getBackgroundColor(toastType)))
            snack.setTextColor(context.resources.getColor(getTextColor(toastType)))
            snack.show()
            snackRef = WeakReference<Any>(snack)
        }
    }

    fun showWithButton(
        context: Context,
        text: CharSequence?,
        button: CharSequence,
        callback: (View?) -> Unit,
        duration: Int,
        type: ToastType
    ) {
        if (context is Activity && context.isFinishing)
            return
        if (text == null) return
        // Without an Activity there is no button: the message is shown by show, and the callback
        // is never used.
        if (context !is Activity) {
            show(context, text, duration, type)
            return
        }
        dismissAll()
        // The button toast is not stored in snackRef, so dismissAll does not close it.
        val toast = SuperActivityToast(context as Activity, SuperToast.Type.BUTTON)
        toast.setText(text)
        toast.setDuration(durationFor(duration))
        toast.setTouchToDismiss(true)
        toast.view.setBackgroundColor(context.resources.getColor(getBackgroundColor(type)))
        toast.setTextColor(context.resources.getColor(getTextColor(type)))
        toast.setButtonText(button.toString())
        toast.setButtonTextColor(context.resources.getColor(R.color.alert_color_button_text))
        toast.setOnClickWrapper(OnClickWrapper("action") { view, _ -> callback(view) })
        toast.show()
    }

    /**
     * Code 0 gives 2000 ms and code 1 gives 3500 ms. Any other value is taken as milliseconds, so
     * 4500 stays 4500.
     */
    private fun durationFor(duration: Int): Int {
        return when (duration) {
            0 -> 2000
            1 -> 3500
            else -> duration
        }
    }

    /**
     * Returns color resource IDs; callers turn them into colors through resources.getColor.
     */
    private fun getBackgroundColor(toastType: ToastType): Int {
        return when (toastType) {
            ToastType.Info -> R.color.alert_color_info_background
            ToastType.Warning -> R.color.alert_color_warning_background
            ToastType.Error -> R.color.alert_color_error_background
        }
    }

    private fun getTextColor(toastType: ToastType): Int {
        return when (toastType) {
            ToastType.Info -> R.color.alert_color_info_text
            ToastType.Warning -> R.color.alert_color_warning_text
            ToastType.Error -> R.color.alert_color_error_text
        }
    }

    fun getBooleanPref(activity: Activity?, key: String?): Boolean {
        // Reads the default shared preferences, so a key that was never saved reads as false.
        val settings = PreferenceManager.getDefaultSharedPreferences(activity)
        return settings.getBoolean(key, false)
    }

    enum class ToastType {
        Info, Warning, Error
    }
}
