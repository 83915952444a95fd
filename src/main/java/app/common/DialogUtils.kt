/*
 * Builds and shows AlertDialog variants: plain messages, confirmations, "don't ask again" prompts,
 * item lists and single-value input dialogs. Most public methods fill in default labels, or -1 for
 * an absent resource, and forward to a few builders such as showDontAskAgain, showItemsListDialog,
 * showListDialogInternal, showInputDialogWithNeutral and showItemsDialogWithLongClick. Most
 * builders return without showing anything when the context is a finishing Activity. ViewBinder
 * writes an initial value into an inflated input layout and reads it back when a button is
 * pressed; callbacks then get that value with index -1, or a list position. When a title matches a
 * delete-like title, show listeners give the positive button the error_value color or a countdown
 * that keeps it disabled for a moment.
 */
package app.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListAdapter
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.dorvodor.photographertools.common.R
import app.resources2.StringIds
import java.util.Locale

object DialogUtils {
    /**
     * Contract between input dialogs and their inflated layout: writeValue fills the view before
     * the dialog appears, readValue pulls the entered value out when a button is pressed, and
     * getEditTextId names the EditText that gets the soft-input and Enter/Done handling. A null
     * from readValue makes the dialog skip its callback.
     */
    interface ViewBinder {
        @IdRes
        fun getEditTextId(): Int

        fun readValue(view: View): Any?
        fun writeValue(view: View, value: Any?)
    }

    /**
     * ViewBinder for layouts whose value is the text of one EditText with id resId. The class is
     * open, so subclasses can change how values are read or written.
     */
    open class EditTextBinder(@IdRes private val resId: Int) : ViewBinder {
        /**
         * Looks the EditText up in the given view on every call, so one binder instance works with
         * any inflated copy of the layout. Returns null when the id is not in that view.
         */
        private fun findEditTextForView(view: View): EditText? {
            return view.findViewById(getEditTextId())
        }


        /**
         * Does nothing when the EditText is missing or the text is null. Otherwise it replaces the
         * text and selects all of it, so the first keystroke overwrites the initial value.
         */
        fun setTextAndSelect(view: View, sequence: CharSequence?) {
            val editText = findEditTextForView(view)
            if (editText != null && sequence != null) {
                editText.setText(sequence)
                editText.selectAll()
            }
        }

        override fun getEditTextId(): Int = resId

        /**
         * The !! makes a layout without the EditText throw here. When the EditText exists, the
         * text is never null, so callers that skip null values always get a CharSequence from this
         * binder.
         */
        override fun readValue(view: View): CharSequence {
            return findEditTextForView(view)!!.text
        }

        /**
         * The value must be a CharSequence or null. Any other type fails the cast with a
         * ClassCastException.
         */
        override fun writeValue(view: View, value: Any?) {
            setTextAndSelect(view, value as CharSequence?)
        }
    }

    /**
     * Matches the resource id against three titles. The builders use the result to decide whether
     * the positive button gets the countdown or the error_value color.
     */
    fun isDeleteTitle(@StringRes titleId: Int): Boolean {
        return titleId == StringIds.title_delete ||
                titleId == StringIds.title_restore ||
                titleId == StringIds.action_delete_account
    }

    /**
     * String-based counterpart of isDeleteTitle for builders that only receive resolved title
     * text. It checks the delete and restore titles but not action_delete_account. A null title
     * never matches.
     */
    fun isDeleteOrRestoreTitle(context: Context, title: String?): Boolean {
        return context.getString(StringIds.title_delete) == title ||
                context.getString(StringIds.title_restore) == title
    }

    // separator is a regular expression
    fun parseItemToMap(item: String, separator: String): Map<String, String> {
        // Trailing empty pieces are dropped, so "a|" becomes one part and the whole item,
        // separator included, becomes the value. For "a|b|c" only the first two parts are used:
        // value "a", description "b".
        val parts = item.split(Regex(separator)).dropLastWhile { x -> x.isEmpty() }
        return if (parts.size > 1) mapOf("value" to parts[0], "description" to parts[1])
        else mapOf("value" to item)
    }

    /**
     * Shows the dialog. When an EditText is given, it also forces the soft keyboard open and makes
     * Enter or the IME Done action press the positive button. The dismiss listener replaces any
     * earlier one and hides the keyboard again. A null text still gets that listener but no
     * keyboard handling.
     */
    fun AlertDialog.showDialogWithSoftInput(text: EditText?) {
        text?.let {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            text.setOnEditorActionListener { _, actionId, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    // performClick runs the positive listener, and the dialog then closes as for
                    // any AlertDialog button. Returning true consumes the action so the EditText
                    // does not also handle it.
                    getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
        setOnDismissListener { window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) }
        // show() comes last, so the soft-input mode and the listeners are in place before the
        // window appears.
        show()
    }

    // Callers hand the dialog over as the first argument.
    @JvmName("showDialogWithSoftInputFor")
    fun showDialogWithSoftInput(dialog: AlertDialog, text: EditText?) = dialog.showDialogWithSoftInput(text)
    /**
     * Same as showDialogWithSoftInputFor. Both forward to the extension with the dialog as
     * receiver.
     */
    fun showWithKeyboard(dialog: AlertDialog, text: EditText?) = dialog.showDialogWithSoftInput(text)

    /**
     * Colors the positive button with error_value once the dialog is shown, because the button
     * view only exists after show. This replaces any earlier show listener on the dialog,
     * including one set by setupCountdownOnShow, so the last call of the two wins.
     */
    fun setupPositiveColorOnShow(context: Context, alertDialog: AlertDialog) {
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                ResourcesCompat.getColor(context.resources, R.color.error_value, context.theme))
        }
    }

    // Keeps the positive button disabled for a short countdown before it can be pressed
    fun setupCountdownOnShow(context: Context, alertDialog: AlertDialog) {
        // positiveLabel keeps the button's original text so the timer can restore it in onFinish.
        // Like setupPositiveColorOnShow, this replaces any other show listener on the dialog.
        alertDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            private var positiveLabel: String? = null

            override fun onShow(dialog: DialogInterface) {
                // getButton returns null when no positive button was set, and then nothing
                // happens.
                val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                if (button != null) {
                    // The button turns gray and disabled for the countdown; onFinish undoes both.
                    button.setTextColor(ResourcesCompat.getColor(context.resources, R.color.menu_gray, context.theme))
                    button.isEnabled = false
                    // Captured before the timer rewrites the text, so onFinish can restore it
                    // without the counter suffix.
                    positiveLabel = button.text.toString()
                    var secondsLeft = 3
                    // Runs for 2000 ms with 1000 ms ticks. Each tick lowers secondsLeft before
                    // formatting, so, starting from 3, the first tick shows "label (2)". onFinish
                    // restores the label, applies error_value and enables the button again.
                    object : CountDownTimer(2000L, 1000L) {
                        override fun onFinish() {
                            button.text = positiveLabel
                            button.setTextColor(ResourcesCompat.getColor(context.resources, R.color.error_value, context.theme))
                            button.isEnabled = true
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            secondsLeft--
                            button.text = String.format(Locale.getDefault(), "%s (%d)", positiveLabel, secondsLeft)
                        }
                    }.start()
                }
            }
        })
    }

    // ------------------SIMPLE MESSAGE DIALOGS-----------------
    @JvmStatic
    fun showMessageWithPositive(context: Context?, title: String?, message: String?, @StringRes positiveIdRes: Int) {
        // With positiveIdRes -1 the dialog has no button. Otherwise the empty listener still
        // closes the dialog, as AlertDialog buttons do. Only touches outside are ignored, so Back
        // still cancels it. The dialog is created even for a finishing Activity but is then not
        // shown.
        val builder = AlertDialog.Builder(context)
        builder.apply {
            setTitle(title)
            setMessage(message)
            if (positiveIdRes != -1) setPositiveButton(positiveIdRes) { _, _ -> }
        }.create().apply {
            setCanceledOnTouchOutside(false)
            if (context is Activity && context.isFinishing) {
                //do nothing
            } else {
                show()
            }
        }
    }

    /**
     * Resolves titleId to text and delegates. titleId must be a real resource, because -1 is not
     * special-cased here.
     */
    @JvmStatic
    fun showTitledMessage(context: Context, @StringRes titleId: Int, message: String?, @StringRes positiveId: Int) {
        val title = context.getString(titleId)
        showMessageWithPositive(context, title, message, positiveId)
    }

    /**
     * Returns before building for a finishing Activity. The title is optional via -1, but
     * messageId is always applied. doOnContinue runs only from the positive button, so with
     * positiveId -1 it never runs. The dialog stays cancelable, so Back closes it without a
     * callback.
     */
    @JvmStatic
    fun showMessageWithOkCallback(context: Context, @StringRes titleId: Int, @StringRes messageId: Int, doOnContinue: () -> Unit, @StringRes positiveId: Int) {
        if (context is Activity && context.isFinishing) {
            return
        }
        AlertDialog.Builder(context).apply {
            if (titleId != -1) {
                setTitle(context.getString(titleId))
            }
            setMessage(messageId)

            if (positiveId != -1) {
                setPositiveButton(positiveId) { _, _ -> doOnContinue() }
            }
        }.show()
    }
    //------------------------------------

    // -------------CONFIRM DIALOGS---------------------------------
    fun showMessageWithPositiveIfVisible(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positive: Int,
    ) {
        // Unlike the other builders, the finishing check runs after the builder is filled, and
        // show() is called on the builder itself. The dialog stays cancelable.
        AlertDialog.Builder(context).apply {
            if (title != -1) setTitle(context.getString(title))
            setMessage(message)
            if (positive != -1) setPositiveButton(positive) { _, _ -> }
            if (context is Activity && context.isFinishing) {
                //do nothing
            } else {
                show()
            }
        }
    }

    /**
     * Each button is added only when both its label id and its listener are present, so a null
     * listener hides that button. The dialog stays cancelable and is shown without a
     * finishing-Activity check.
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context?,
        title: String?,
        message: CharSequence?,
        @StringRes positiveId: Int,
        positiveAction: DialogInterface.OnClickListener?,
        @StringRes negativeId: Int,
        negativeAction: DialogInterface.OnClickListener?,
        @StringRes neutralId: Int,
        actionNeutral: DialogInterface.OnClickListener?,
    ) {
        val builder = AlertDialog.Builder(context)
        with(builder) {
            setTitle(title)
            setMessage(message)

            if (positiveId != -1 && positiveAction != null) {
                setPositiveButton(positiveId, positiveAction)
            }
            if (neutralId != -1 && actionNeutral != null) {
                setNeutralButton(neutralId, actionNeutral)
            }
            if (negativeId != -1 && negativeAction != null) {
                setNegativeButton(negativeId, negativeAction)
            }
            show()
        }
    }

    // order is positiveId / neutralId / negativeId
    @JvmStatic
    fun showDontAskAgain(
        context: Context?,
        prefs: SharedPreferences,
        title: String?,
        msg: CharSequence?,
        prefKey: String?,
        @StringRes positiveId: Int,
        positiveAction: DialogInterface.OnClickListener?,
        @StringRes negativeId: Int,
        negativeAction: DialogInterface.OnClickListener?,
        @StringRes neutralId: Int,
        actionNeutral: DialogInterface.OnClickListener?,
    ) {
        // When the preference under prefKey is true, no dialog appears. Instead positiveAction
        // runs at once with a null dialog and which 0. That listener must cope with a null dialog,
        // and positiveAction must not be null here, because !! throws.
        val isDontShowMarked = prefs.getBoolean(prefKey, false)
        if (isDontShowMarked) {
            positiveAction!!.onClick(null, 0)
        } else {
            val builder = AlertDialog.Builder(context)
            with(builder) {
                // The dialog is not cancelable, so the user must pick a button. The preference is
                // saved from the checkbox, not from the buttons.
                setCancelable(false)

                // R.layout.message must contain a CheckBox with id dont_show, or the cast below
                // throws. The message TextView is optional: if R.id.message is missing or is not a
                // TextView, the text is simply not set.
                val checkBoxView = View.inflate(context, R.layout.message, null)
                val messageView = checkBoxView.findViewById<View>(R.id.message)
                if (messageView is TextView) {
                    // A plain String is parsed as HTML. Any other CharSequence, such as an already
                    // styled Spanned, is used as it is. A null msg leaves the text empty.
                    if (msg is String) {
                        messageView.text = Html.fromHtml(msg)
                    } else {
                        messageView.text = msg
                    }
                }
                val checkBox = checkBoxView.findViewById<View>(R.id.dont_show) as CheckBox
                // Each toggle writes the preference at once with apply(). Checking the box and
                // then pressing cancel still stores true, so the next call skips the dialog and
                // runs positiveAction directly.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    val editor = prefs.edit()
                    editor.putBoolean(prefKey, isChecked)
                    editor.apply()
                }
                setView(checkBoxView)

                setTitle(title)

                if (positiveId != -1 && positiveAction != null) {
                    setPositiveButton(positiveId, positiveAction)
                }
                if (neutralId != -1 && actionNeutral != null) {
                    setNeutralButton(neutralId, actionNeutral)
                }
                if (negativeId != -1 && negativeAction != null) {
                    setNegativeButton(negativeId, negativeAction)
                }
                show()
            }
        }
    }

    /**
     * Fills showDontAskAgain with action_continue as the positive label and a no-op negative
     * listener. dontShowAgainCheckBox only controls the cancel button: false passes -1, so there
     * is no negative button, while the checkbox from the layout is shown either way. The neutral
     * button is absent by default.
     */
    fun showDontAskAgainSimple(context: Context?,
                               prefs: SharedPreferences,
                               messageIdRes: String?,
                               spanned: CharSequence?,
                               prefName: String?,
                               positiveAction: DialogInterface.OnClickListener?,
                               dontShowAgainCheckBox: Boolean = true,
                               @StringRes neutralId: Int = -1,
                               actionNeutral: DialogInterface.OnClickListener? = null,) {
        showDontAskAgain(context, prefs, messageIdRes, spanned, prefName,
            StringIds.action_continue, positiveAction,
            if (dontShowAgainCheckBox) StringIds.action_cancel else -1,
            { _, _ -> }, neutralId, actionNeutral)
    }

    /**
     * Both callbacks are optional, and a button whose id is -1 is left out. The dialog is not
     * cancelable, so a button has to close it. For titles matched by isDeleteTitle that have a
     * positive button, the countdown keeps that button disabled right after the dialog appears.
     */
    fun showOkCancelDialog(context: Context,
                           @StringRes titleId: Int,
                           @StringRes messageId: Int,
                           doOnContinue: (() -> Unit)?,
                           @StringRes positiveId: Int,
                           abortCallback: (() -> Unit)?,
                           @StringRes negativeId: Int) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId != -1) {
                setTitle(context.getString(titleId))
            }
            setMessage(messageId)

            if (positiveId != -1) {
                setPositiveButton(positiveId) { _, _ -> doOnContinue?.invoke() }
            }
            if (negativeId != -1) {
                setNegativeButton(negativeId) { _, _ -> abortCallback?.invoke() }
            }
        }.create().apply {
            setCancelable(false)

            if (isDeleteTitle(titleId) && positiveId != -1) {
                setupCountdownOnShow(context, this)
            }
        }.show()
    }

    /**
     * The positive and negative labels are fixed to delete and cancel. For delete-like titles the
     * guard depends on itemCount: 3 items get the countdown, while 1 or 0 items only get the
     * error_value color. Other titles get neither.
     */
    fun showDeleteConfirmDialog(context: Context, @StringRes titleId: Int, message: String?,
                                itemCount: Int, deleteCallback: () -> Unit
    ) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId != -1) {
                setTitle(context.getString(titleId))
            }
            setMessage(message)

            setPositiveButton(StringIds.action_delete) { _, _ -> deleteCallback() }
            setNegativeButton(StringIds.action_cancel) { _, _ -> }
        }.create().apply {
            setCancelable(false)

            if (isDeleteTitle(titleId)) {
                if (itemCount > 1) setupCountdownOnShow(context, this)
                else setupPositiveColorOnShow(context, this)
            }
        }.show()
    }

    /**
     * Alias with the same arguments and behavior.
     */
    fun showDeleteDialog(context: Context, @StringRes titleId: Int, message: String?, itemCount: Int,
                         deleteCallback: () -> Unit) = showDeleteConfirmDialog(context, titleId, message, itemCount, deleteCallback)

    /**
     * Same shape as showDeleteConfirmDialog, but positiveId picks the positive label. It must be a
     * real resource, because it is set without a -1 check.
     */
    fun showOkCancelWithCallback(context: Context, @StringRes titleId: Int, message: String?,
                                 itemCount: Int, @StringRes positiveId: Int, doOnContinue: () -> Unit
    ) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId != -1) {
                setTitle(context.getString(titleId))
            }
            setMessage(message)

            setPositiveButton(positiveId) { _, _ -> doOnContinue() }
            setNegativeButton(StringIds.action_cancel) { _, _ -> }
        }.create().apply {
            setCancelable(false)

            if (isDeleteTitle(titleId)) {
                if (itemCount > 1) setupCountdownOnShow(context, this)
                else setupPositiveColorOnShow(context, this)
            }
        }.show()
    }

    /**
     * Like showOkCancelDialog, but with a String message and non-null callbacks. The countdown
     * also requires okId to be present.
     */
    fun showTitledOkCancel(context: Context,
                           @StringRes titleId: Int,
                           message: String?,
                           okCallback: () -> Unit,
                           @StringRes okId: Int,
                           cancelCallback: () -> Unit,
                           @StringRes cancelId: Int) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId != -1) {
                setTitle(context.getString(titleId))
            }
            setMessage(message)
            if (okId != -1) {
                setPositiveButton(okId) { _, _ -> okCallback() }
            }
            if (cancelId != -1) {
                setNegativeButton(cancelId) { _, _ -> cancelCallback() }
            }
        }.create().apply {
            setCancelable(false)
            if (isDeleteTitle(titleId) && okId != -1) {
                setupCountdownOnShow(context, this)
            }
        }.show()
    }

    /**
     * Each of the three buttons is added only when its id is not -1. The countdown applies only to
     * delete-like titles that have an ok button.
     */
    fun showThreeButtonDialog(context: Context,
                              @StringRes titleId: Int,
                              @StringRes messageId: Int,
                              okCallback: () -> Unit,
                              @StringRes okId: Int,
                              cancelCallback: () -> Unit,
                              @StringRes cancelId: Int,
                              neutralCallback: () -> Unit,
                              @StringRes neutralId: Int) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId != -1) {
                setTitle(context.getString(titleId))
            }
            setMessage(messageId)

            if (okId != -1) setPositiveButton(okId) { _, _ -> okCallback() }
            if (cancelId != -1) setNegativeButton(cancelId) { _, _ -> cancelCallback() }
            if (neutralId != -1) setNeutralButton(neutralId) { _, _ -> neutralCallback() }
        }.create().apply {
            setCancelable(false)
            if (isDeleteTitle(titleId) && okId != -1) {
                setupCountdownOnShow(context, this)
            }
        }.show()
    }

    /**
     * Resolves the title id, with -1 meaning no title, and delegates. showOptionalTitleDialog
     * compares the resolved text with isDeleteOrRestoreTitle, so delete and restore titles get the
     * countdown here but action_delete_account does not.
     */
    fun showOptionalTitleThreeButton(
        context: Context,
        @StringRes titleRes: Int,
        message: String?,
        positiveCallback: (() -> Unit)?,
        @StringRes positiveRes: Int,
        negativeCallback: (() -> Unit)?,
        @StringRes negativeRes: Int,
        neutralCallback: (() -> Unit)?,
        @StringRes neutralRes: Int,
    ) {
        val title = if (titleRes == -1) null else context.getString(titleRes)
        showOptionalTitleDialog(context, title, message, positiveCallback, positiveRes,
            negativeCallback, negativeRes, neutralCallback, neutralRes)
    }

    /**
     * The positive button appears only when both okCustomLabel and okAction are non-null. The
     * negative button needs a retryId other than -1 and a non-null retryAction. A null message
     * leaves the dialog without a message.
     */
    fun showCustomButtonDialog(context: Context,
                               @StringRes titleId: Int,
                               message: String?,
                               okAction: (() -> Unit)?,
                               okCustomLabel: String?,
                               retryAction: (() -> Unit)?,
                               @StringRes retryId: Int) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId != -1) {
                setTitle(context.getString(titleId))
            }
            message?.let { setMessage(it) }

            okCustomLabel?.let { label ->
                okAction?.let {
                    setPositiveButton(label) { _, _ -> it() }
                }
            }

            if (retryId != -1) retryAction?.let {
                setNegativeButton(retryId) { dialog, which -> it() }
            }
        }.create().apply {
            setCancelable(false)

            if (isDeleteTitle(titleId) && okAction != null) {
                setupCountdownOnShow(context, this)
            }
        }.show()
    }
    // ----------------END OF CONFIRM DIALOGS-------------------

    // ---------------MAIN FUNCTIONS----------------------------

    private fun dismissAndReportIndex(indexCallback: (Int) -> Unit, dlg: DialogInterface, which: Int) {
        // The dialog is dismissed first, then the chosen position is reported.
        dlg.dismiss()
        indexCallback(which)
    }

    /**
     * Target of showOptionalTitleThreeButton. A null title means no title. Each button needs only
     * its res id; a null callback makes that button just close the dialog. The countdown check
     * compares the resolved title text, not a resource id.
     */
    fun showOptionalTitleDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveCallback: (() -> Unit)?,
        @StringRes positiveRes: Int,
        negativeCallback: (() -> Unit)?,
        @StringRes negativeRes: Int,
        neutralCallback: (() -> Unit)?,
        @StringRes neutralRes: Int,
    ) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (title != null) {
                setTitle(title)
            }
            setMessage(message)

            if (positiveRes != -1) {
                setPositiveButton(positiveRes) { _, _ -> positiveCallback?.invoke() }
            }
            if (negativeRes != -1) {
                setNegativeButton(negativeRes) { _, _ -> negativeCallback?.invoke() }
            }
            if (neutralRes != -1) setNeutralButton(neutralRes) { _, _ -> neutralCallback?.invoke() }
        }.create().apply {
            setCancelable(false)
            if (isDeleteOrRestoreTitle(context, title) && positiveRes != -1) {
                setupCountdownOnShow(context, this)
            }
        }.show()
    }

    /**
     * Resolves messageId to text and delegates. titleRes -1 drops the title, and okString -1 drops
     * the button.
     */
    @JvmStatic
    fun showOkDialogByResource(context: Context, @StringRes titleRes: Int, @StringRes messageId: Int, okCallback: () -> Unit, @StringRes okString: Int) {
        showNonCancelableMessage(context, titleRes, context.getString(messageId), okCallback, okString)
    }

    /**
     * setCancelable(false) is applied on the builder. The ok button appears only when okId is not
     * -1 and okAction is non-null.
     */
    fun showNonCancelableMessage(
        context: Context,
        @StringRes titleId: Int,
        message: String?,
        okAction: (() -> Unit)?,
        @StringRes okId: Int,
    ) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId != -1) setTitle(context.getString(titleId))
            setMessage(message)
            setCancelable(false)
            if (okId != -1) okAction?.let { setPositiveButton(okId) { _, _ -> it() } }
        }.show()
    }

    /**
     * List dialog from an adapter, with an optional neutral button that opens an input dialog. It
     * passes no items, no positive button and the caller's selectedIndex. It always returns true.
     */
    fun showInputListDialog(context: Context,
                            adapter: ListAdapter?,
                            title: String,
                            @StringRes withNeutralId: Int,
                            @StringRes inputTitleId: Int,
                            @StringRes inputMessageId: Int,
                            @LayoutRes inputLayoutId: Int,
                            binder: ViewBinder,
                            @StringRes okLabel: Int,
                            @IdRes nameId: Int,
                            initialValue: CharSequence,
                            selectedIndex: Int,
                            callbackWithInput: (Any?, Int) -> Unit,
    ): Boolean {
        return showListDialogInternal(context, null, adapter, title, withNeutralId, inputTitleId, inputMessageId,
            inputLayoutId, binder, okLabel, nameId, initialValue, selectedIndex, callbackWithInput, -1, {})
    }

    /**
     * Same as showInputListDialog plus a positive button, but without an initial selection:
     * showListDialogDefault fixes the index to -1, which scrolls to position 0.
     */
    fun showAdapterInputDialog(context: Context,
                               adapter: ListAdapter,
                               title: String,
                               @StringRes withNeutralId: Int,
                               @StringRes inputTitleId: Int,
                               @StringRes inputMessageId: Int,
                               @LayoutRes inputLayoutId: Int,
                               binder: ViewBinder,
                               @StringRes okLabel: Int,
                               @IdRes nameId: Int,
                               initialValue: CharSequence,
                               callbackWithInput: (Any?, Int) -> Unit,
                               @StringRes positiveId: Int,
                               positiveAction: (() -> Unit)?,
    ): Boolean {
        return showListDialogDefault(context, null, adapter, title, withNeutralId, inputTitleId, inputMessageId,
            inputLayoutId, binder, okLabel, nameId, initialValue, callbackWithInput, positiveId, positiveAction)
    }

    /**
     * Wraps each string in a map under "value" and shows the list through a SimpleAdapter with the
     * centered one-value row. Because the adapter path is used, a tap gives the callback a null
     * value and only the index.
     */
    fun showArrayInputListDialog(context: Context,
                                 array: Array<String>,
                                 title: String,
                                 @StringRes withNeutralId: Int,
                                 @StringRes inputTitleId: Int,
                                 @StringRes inputMessageId: Int,
                                 @LayoutRes inputLayoutId: Int,
                                 binder: ViewBinder,
                                 @StringRes okLabel: Int,
                                 @IdRes nameId: Int,
                                 initialValue: CharSequence,
                                 selectedIndex: Int,
                                 callbackWithInput: (Any?, Int) -> Unit,
    ): Boolean {
        val itemsList = mutableListOf<Map<String, String>>()
        for (item in array) {
            val itemMap = HashMap<String, String>()
            itemMap["value"] = item
            itemsList.add(itemMap)
        }
        return showListDialogInternal(context, null,
            SimpleAdapter(context, itemsList, R.layout.row_one_value_center, arrayOf("value"),
                intArrayOf(R.id.text_value)),
            title, withNeutralId, inputTitleId, inputMessageId, inputLayoutId, binder, okLabel, nameId,
            initialValue, selectedIndex, callbackWithInput, -1, {})
    }

    // ---------------END OF MAIN FUNCTIONS---------------------

    // -----------------LIST DIALOGS----------------------------
    fun showItemsFromArrayRes(context: Context, @ArrayRes itemsRes: Int, @StringRes titleId: Int, currentIndex: Int, doOnValueSelected: (Int) -> Unit, @StringRes positiveId: Int) {
        // Loads the string array and shows it as a single-choice list whose only button is a
        // positive one with an empty action. Tapping an item reports its index and closes the
        // dialog.
        val items = context.resources.getStringArray(itemsRes)
        showSingleChoiceWithButtons(context, items, titleId, currentIndex, doOnValueSelected, positiveId, { }, -1, {})
    }

    /**
     * Same as showItemsFromArrayRes for an array already in memory.
     */
    fun showSingleChoiceItems(
        context: Context,
        items: Array<String>,
        @StringRes titleId: Int,
        currentIndex: Int,
        doOnValueSelected: (Int) -> Unit,
        @StringRes positiveId: Int
    ) {
        showSingleChoiceWithButtons(context, items, titleId, currentIndex, doOnValueSelected,
            positiveId, {}, -1, {})
    }

    /**
     * The title and the buttons are added only for ids greater than 0, so both -1 and 0 mean
     * absent. currentIndex marks the checked item; a negative value checks nothing but still picks
     * a scroll position, decoded below.
     */
    fun showSingleChoiceWithButtons(context: Context,
                                    items: Array<String>,
                                    @StringRes titleId: Int,
                                    currentIndex: Int,
                                    doOnValueSelected: (Int) -> Unit,
                                    @StringRes positiveLabel: Int,
                                    doOnPositive: (() -> Unit)?,
                                    @StringRes neutralLabel: Int,
                                    doOnNeutral: () -> Unit
    ) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (titleId > 0) setTitle(context.resources.getString(titleId))
            setSingleChoiceItems(items, currentIndex) { dlg, which ->
                dismissAndReportIndex(doOnValueSelected, dlg, which)
            }
            // Runs doOnPositive and then dismisses the dialog.
            if (positiveLabel > 0) setPositiveButton(context.getString(positiveLabel)) { dlg, _ ->
                doOnPositive?.invoke(); dlg?.dismiss()
            }
            if (neutralLabel > 0) setNeutralButton(context.getString(neutralLabel)) { _, _ ->
                doOnNeutral()
            }
        }.create().apply {
            setCancelable(true)
            show()
            // The list is set up after show(). A non-negative currentIndex scrolls to that row. A
            // negative one is decoded as -currentIndex - 1, so -1 scrolls to row 0 and -4 to row
            // 3.
            listView?.apply {
                isFastScrollEnabled = true
                if (currentIndex >= 0) setSelection(currentIndex)
                else setSelection(-currentIndex - 1)
            }
        }
    }

    /**
     * Passes currentIndex -1, which scrolls to the first row, and adds no neutral button.
     */
    fun showAdapterDialogNoNeutral(
        context: Context,
        adapter: ListAdapter?,
        @StringRes titleId: Int,
        doOnValueSelected: (Int) -> Unit,
        @StringRes negativeId: Int,
    ) {
        showAdapterSingleChoice(context, adapter, titleId, -1, doOnValueSelected, negativeId)
    }

    /**
     * A tap reports the adapter position, and the list dialog then closes. titleId is resolved
     * without a check, so unlike the builders that accept -1, it must be a real resource here.
     * Buttons need ids above 0.
     */
    fun showAdapterDialog(
        context: Context,
        adapter: ListAdapter?,
        @StringRes titleId: Int,
        currentIndex: Int,
        doOnValueSelected: ((Int) -> Unit)?,
        @StringRes neutralId: Int,
        actionNeutral: (() -> Unit)?,
        @StringRes negativeId: Int,
    ) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            setAdapter(adapter) { dlg, which ->
                doOnValueSelected?.invoke(which)
            }
            setTitle(context.resources.getString(titleId))
            if (negativeId > 0) setNegativeButton(negativeId) { _, _ -> }
            if (neutralId > 0) setNeutralButton(neutralId) { _, _ ->
                actionNeutral?.invoke()
            }
        }.create().apply {
            show()
            listView?.apply {
                isFastScrollEnabled = true
                if (currentIndex >= 0) setSelection(currentIndex)
                else setSelection(-currentIndex - 1)
            }
        }
    }

    /**
     * Adapter list with only a negative button, which just closes the dialog.
     */
    fun showAdapterSingleChoice(
        context: Context,
        adapter: ListAdapter?,
        @StringRes titleId: Int,
        currentIndex: Int,
        doOnValueSelected: (Int) -> Unit,
        @StringRes negativeId: Int,
    ) {
        showAdapterDialog(context, adapter, titleId, currentIndex, doOnValueSelected, -1, {}, negativeId)
    }

    fun showItemsFromResource(
        context: Context,
        @ArrayRes resArray: Int,
        @StringRes titleRes: Int,
        doOnValueSelected: (Int) -> Unit,
        @StringRes negativeRes: Int
    ) {
        val items = context.resources.getStringArray(resArray)
        showItemsWithNegative(context, items, titleRes, doOnValueSelected, negativeRes)
    }

    /**
     * Loads the array and forwards every label and callback pair to showItemsWithButtons.
     */
    fun showItemsFromResourceWithButtons(
        context: Context,
        @ArrayRes resArray: Int,
        @StringRes titleRes: Int,
        doOnValueSelected: (Int) -> Unit,
        @StringRes positiveLabel: Int,
        doOnPositive: (() -> Unit)?,
        @StringRes neutralLabel: Int,
        doOnNeutral: (() -> Unit)?,
        @StringRes negativeLabel: Int,
        doOnNegative: (() -> Unit)?,
    ) {
        val items = context.resources.getStringArray(resArray)
        showItemsWithButtons(context, items, titleRes, doOnValueSelected, positiveLabel,
            doOnPositive, neutralLabel, doOnNeutral, negativeLabel, doOnNegative)
    }

    /**
     * The only button is cancel, labelled action_cancel, with an empty action.
     */
    fun showItemsSimple(context: Context, items: Array<String>, @StringRes titleId: Int, doOnValueSelected: (Int) -> Unit) {
        showItemsWithButtons(context, items, titleId, doOnValueSelected, -1,
            {}, -1, {}, StringIds.action_cancel, {})
    }

    /**
     * Only the given negative label is added, and its action is empty.
     */
    fun showItemsWithNegative(context: Context,
                              items: Array<String>,
                              @StringRes titleId: Int,
                              doOnValueSelected: (Int) -> Unit,
                              @StringRes negativeLabel: Int) {
        showItemsWithButtons(context, items, titleId, doOnValueSelected, -1,
            {}, -1, {}, negativeLabel, {})
    }

    fun showItemsWithNeutral(context: Context,
                      items: Array<String>,
                      @StringRes titleId: Int,
                      doOnValueSelected: (Int) -> Unit,
                      @StringRes neutralLabel: Int,
                      doOnNeutral: () -> Unit,
                      @StringRes negativeId: Int) {
        showItemsWithButtons(context, items, titleId, doOnValueSelected, -1,
            {}, neutralLabel, doOnNeutral, negativeId, {})
    }

    /**
     * Turns titleId -1 into no title and starts with index -1, which scrolls to the first row.
     */
    fun showItemsWithButtons(
        context: Context,
        items: Array<String>,
        @StringRes titleId: Int,
        doOnValueSelected: (Int) -> Unit,
        @StringRes positiveLabel: Int,
        doOnPositive: (() -> Unit)?,
        @StringRes neutralLabel: Int,
        doOnNeutral: (() -> Unit)?,
        @StringRes negativeLabel: Int,
        doOnNegative: (() -> Unit)?,
    ) {
        val title = if (titleId == -1) null else context.getString(titleId)
        showItemsListDialog(context, items, title, -1, doOnValueSelected, positiveLabel,
            doOnPositive, neutralLabel, doOnNeutral, negativeLabel, doOnNegative)
    }

    /**
     * Takes a resolved title and a starting index, and adds only the negative button.
     */
    fun showItemsWithTitle(context: Context, items: Array<String>, title: String?, currentIndex: Int, doOnValueSelected: (Int) -> Unit, @StringRes negativeId: Int) {
        showItemsListDialog(context, items, title, currentIndex, doOnValueSelected, -1, {}, -1, {}, negativeId, {})
    }

    /**
     * Each item becomes a row map. An item containing a newline is split on it; otherwise an item
     * containing "|" is split on that. The "|" is escaped because parseItemToMap treats the
     * separator as a regex. Each button needs both a label id above 0 and a non-null action.
     */
    fun showItemsListDialog(context: Context,
                            items: Array<String>,
                            title: String?,
                            currentIndex: Int,
                            doOnValueSelected: (Int) -> Unit,
                            @StringRes positiveLabel: Int,
                            doOnPositive: (() -> Unit)?,
                            @StringRes neutralLabel: Int,
                            doOnNeutral: (() -> Unit)?,
                            @StringRes negativeLabel: Int,
                            doOnNegative: (() -> Unit)?,
    ) {
        if (context is Activity && context.isFinishing) return
        AlertDialog.Builder(context).apply {
            if (title != null) setTitle(title)
            var hasDescription = false
            // short items are shown centered, long ones left aligned
            var allItemsShort = true
            val itemsList = mutableListOf<Map<String, String>>()
            for (item in items) {
                // Any item longer than 15 characters switches the whole list to the left-aligned
                // row. For example, lengths 4, 12 and 16 give row_one_value_left.
                if (allItemsShort && item.length > 15) allItemsShort = false
                val itemMap = when {
                    item.contains("\n") -> parseItemToMap(item, "\n")
                    item.contains("|") -> parseItemToMap(item, "\\|")
                    else -> mapOf("value" to item)
                }
                hasDescription = itemMap.containsKey("description")
                itemsList.add(itemMap)
            }

            // hasDescription picks the two-line layout regardless of length; otherwise
            // allItemsShort decides. SimpleAdapter binds an empty text to the description view of
            // a map without "description".
            val adapter = SimpleAdapter(context, itemsList,
                when {
                    hasDescription -> R.layout.row_two_lines_center_desc_second
                    allItemsShort -> R.layout.row_one_value_center
                    else -> R.layout.row_one_value_left
                },
                arrayOf("value", "description"),
                intArrayOf(R.id.text_value /* value */, R.id.text_description /* description */))
            // A tap closes the dialog and reports the row index.
            setAdapter(adapter) { dlg, which ->
                dismissAndSelect(doOnValueSelected, dlg, which)
            }
            if (positiveLabel > 0 && doOnPositive != null) setPositiveButton(context.getString(
                positiveLabel)) { _, _ -> doOnPositive() }
            if (neutralLabel > 0 && doOnNeutral != null) setNeutralButton(context.getString(neutralLabel)) { _, _ -> doOnNeutral() }
            if (negativeLabel > 0 && doOnNegative != null) setNegativeButton(context.getString(
                negativeLabel)) { _, _ -> doOnNegative() }
        }.create().apply {
            setCancelable(true)
            show()
            listView?.apply {
                isFastScrollEnabled = true
                if (currentIndex >= 0) setSelection(currentIndex)
                else setSelection(-currentIndex - 1)
            }
        }
    }

    /**
     * Dismisses the dialog first, then reports the index, like dismissAndReportIndex.
     */
    private fun dismissAndSelect(doOnValueSelected: (Int) -> Unit, dlg: DialogInterface, which: Int) {
        dlg.dismiss()
        doOnValueSelected(which)
    }

    /**
     * Shared list builder for the input-list helpers. It picks the list source in this order: the
     * adapter if given, else the items array, else a string array resource. A tap passes the item
     * text and its index, or null and the index for an adapter. It returns true on every path,
     * including when nothing is shown for a finishing Activity.
     */
    private fun showListDialogInternal(
        context: Context,
        items: Array<CharSequence>?,
        adapter: ListAdapter?,
        title: String,
        @StringRes withNeutralId: Int,
        @StringRes inputTitleId: Int,
        @StringRes inputMessageId: Int,
        @LayoutRes inputLayoutId: Int,
        binder: ViewBinder,
        @StringRes okLabel: Int,
        @IdRes nameId: Int,
        initialValue: CharSequence,
        currentIndex: Int,
        callbackWithInput: (Any?, Int) -> Unit,
        @StringRes positiveId: Int,
        positiveAction: (() -> Unit)?,
    ): Boolean {
        if (context is Activity && context.isFinishing) return true
        AlertDialog.Builder(context).apply {
            setTitle(title)
            if (adapter == null) {
                if (items != null) setItems(items) { _, which ->
                    onChoiceSelected(callbackWithInput, items, which)
                }
                else {
                    val newItems = context.resources.getStringArray(-1)
                    setItems(newItems as Array<CharSequence>) { _, which ->
                        onStringItemSelected(callbackWithInput, newItems, which)
                    }
                }
            } else {
                // With an adapter, the callback gets null as the value, so callers must look the
                // item up by its index.
                setAdapter(adapter) { _, which -> onAdapterItemSelected(callbackWithInput, which) }
            }
            // withNeutralId -1 hides the neutral button. Otherwise pressing it closes this list
            // and opens an input dialog built from binder, initialValue and the same callback, so
            // a typed value arrives with index -1.
            if (withNeutralId != -1) {
                // the neutral button opens an input dialog for a new value
                setNeutralButton(withNeutralId) { _, _ ->
                    showInputDialogFromBinder(context,
                        inputTitleId,
                        inputMessageId,
                        inputLayoutId,
                        binder,
                        okLabel,
                        nameId,
                        initialValue,
                        callbackWithInput)
                }
            }
            if (positiveId != -1 && positiveAction != null) {
                setPositiveButton(positiveId) { _, _ -> positiveAction() }
            }
            // The cancel button is always present and only closes the dialog.
            setNegativeButton(StringIds.action_cancel) { _, _ -> }
        }.create().apply {
            show()
            // Scrolls to currentIndex and decodes a negative value as -currentIndex - 1, as the
            // other list builders do.
            if (this.listView != null) {
                if (currentIndex >= 0) this.listView.setSelection(currentIndex)
                else this.listView.setSelection(-currentIndex - 1)
            }
        }
        return true
    }

    /**
     * Same as showListDialogInternal with currentIndex fixed to -1, which scrolls to the first
     * row.
     */
    private fun showListDialogDefault(context: Context,
                                      items: Array<CharSequence>?,
                                      adapter: ListAdapter?,
                                      title: String,
                                      @StringRes withNeutralId: Int,
                                      @StringRes inputTitleId: Int,
                                      @StringRes inputMessageId: Int,
                                      @LayoutRes inputLayoutId: Int,
                                      binder: ViewBinder,
                                      @StringRes okLabel: Int,
                                      @IdRes nameId: Int,
                                      initialValue: CharSequence,
                                      callbackWithInput: (Any?, Int) -> Unit,
                                      @StringRes positiveId: Int,
                                      positiveAction: (() -> Unit)?,
    ): Boolean {
        return showListDialogInternal(context, items, adapter, title, withNeutralId,
            inputTitleId, inputMessageId, inputLayoutId, binder, okLabel,
            nameId, initialValue, -1, callbackWithInput, positiveId, positiveAction)
    }
    // ---------- END OF LIST DIALOGS----------------------------

    // ---------INPUT DIALOGS------------------------------------
    fun showInputDialogFromBinder(context: Context,
                                  @StringRes titleId: Int,
                                  @StringRes messageId: Int,
                                  @LayoutRes view: Int,
                                  layoutHint: ViewBinder?,
                                  @StringRes okLabel: Int,
                                  @IdRes nameId: Int,
                                  name: Any?,
                                  doOnViewCreated: (Any?, Int) -> Unit) {
        // No neutral button: otherId is -1 and the alternate callback is empty.
        showInputDialogWithTitles(context, titleId, messageId, view, layoutHint, okLabel, nameId, name, doOnViewCreated, -1, { _, _ -> })
    }

    fun showInputDialogWithTitles(
        context: Context?,
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        @LayoutRes view: Int,
        layoutHint: ViewBinder?,
        @StringRes okLabel: Int,
        @IdRes nameId: Int,
        defaultName: Any?,
        doOnViewCreated: (Any?, Int) -> Unit,
        @StringRes otherId: Int,
        doOnOtherClicked: ((Any?, Int) -> Unit)?,
    ) {
        // Each -1 id becomes null, giving no title, no message or no neutral button. For any other
        // id, the !! makes a null context throw.
        val title = if (titleId == -1) null else context!!.getString(titleId)
        val message = if (messageId == -1) null else context!!.resources.getString(messageId)
        val otherString = if (otherId == -1) null else context!!.getString(otherId)
        showInputDialogWithNeutral(context, title, message, view, layoutHint, okLabel, nameId, defaultName, doOnViewCreated, otherString, doOnOtherClicked)
    }


    /**
     * items[inputIndex] throws for an index out of range. The callback gets the item text and its
     * index.
     */
    private fun onChoiceSelected(doOnValueSelected: (Any?, Int) -> Unit, items: Array<CharSequence>, inputIndex: Int) {
        val inputText = items[inputIndex]
        doOnValueSelected(inputText, inputIndex)
    }

    /**
     * Same as onChoiceSelected for a String array.
     */
    private fun onStringItemSelected(doOnValueSelected: (Any?, Int) -> Unit, items: Array<String>, inputIndex: Int) {
        val inputText = items[inputIndex]
        doOnValueSelected(inputText, inputIndex)
    }

    /**
     * An adapter row has no text to pass, so the value is null.
     */
    private fun onAdapterItemSelected(doOnValueSelected: (Any?, Int) -> Unit, inputIndex: Int) {
        doOnValueSelected(null, inputIndex)
    }

    /**
     * Inflates the layout, lets the binder write the initial value, and wires OK and the optional
     * neutral label to read the value back. Both buttons call their callback with index -1, and
     * only when there is a binder and readValue returns non-null. Cancel does nothing beyond
     * closing.
     */
    fun showInputDialogWithNeutral(
        context: Context?,
        title: String?,
        message: String?,
        @LayoutRes view: Int,
        layoutHint: ViewBinder?,
        @StringRes okLabel: Int,
        @IdRes nameId: Int,
        name: Any?,
        doOnViewCreated: (Any?, Int) -> Unit,
        alternateLabel: String?,
        doOnAlternate: ((Any?, Int) -> Unit)?,
    ) {
        if (context is Activity && context.isFinishing) return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        // A null or empty message adds no message to the dialog.
        if ((message?.length ?: 0) > 0) builder.setMessage(message)
        val inflatedView = View.inflate(context, view, null)
        layoutHint?.writeValue(inflatedView!!, name)
        // SoftInputHelper gets the nameId view and the binder's EditText only when nameId is above
        // 0 and a binder exists. The cast throws if the binder's id is not an EditText.
        if (nameId > 0 && layoutHint != null) {
            SoftInputHelper.makeSmallInput(inflatedView.findViewById<View>(nameId),
                inflatedView.findViewById<View>(layoutHint.getEditTextId()) as EditText)
        }
        builder.setView(inflatedView)
        builder.setPositiveButton(okLabel) { _, _ ->
            onInputConfirmed(layoutHint, inflatedView, doOnViewCreated)
        }
        builder.setNegativeButton(StringIds.action_cancel) { _, _ -> }
        // The neutral button is added only for a non-null label.
        if (alternateLabel != null) builder.uiInternal(alternateLabel, layoutHint, doOnAlternate, inflatedView)
        val alertDialog = builder.create()
        // The dialog is shown through showDialogWithSoftInput, which adds the keyboard and
        // Enter/Done handling for the binder's EditText.
        if (layoutHint != null) {
            val text = inflatedView.findViewById<EditText>(layoutHint.getEditTextId())
            alertDialog.showDialogWithSoftInput(text)
        }
    }

    /**
     * Extension on the builder that adds the neutral button. inflatedView must not be null when
     * the button is clicked.
     */
    private fun AlertDialog.Builder.uiInternal(
        alternateLabel: String,
        layoutHint: ViewBinder?,
        doOnAlternate: ((Any?, Int) -> Unit)?,
        inflatedView: View?,
    ) {
        setNeutralButton(alternateLabel) { _, _ -> onNeutralInputClicked(layoutHint, inflatedView!!, doOnAlternate) }
    }

    /**
     * Reads the current value and passes it on with index -1. Without a binder, or with a null
     * value, nothing is called, and the dialog still closes.
     */
    private fun onNeutralInputClicked(layoutHint: ViewBinder?, dialogView: View, doOnAlternate: ((Any?, Int) -> Unit)?) {
        layoutHint?.let {
            val value = it.readValue(dialogView)
            if (value != null) doOnAlternate?.invoke(value, -1)
        }
    }

    /**
     * Positive counterpart of onNeutralInputClicked, with the same null rules.
     */
    private fun onInputConfirmed(layoutHint: ViewBinder?, dialogView: View, doOnViewCreated: (Any?, Int) -> Unit) {
        layoutHint?.let {
            val value = it.readValue(dialogView)
            if (value != null) doOnViewCreated(value, -1)
        }
    }

    /**
     * Resolves titleId, passes -1 so the default row layout is chosen, and gives a long-click
     * handler that always returns false.
     */
    fun showChoiceDialogWithStrings(
        context: Context,
        items: Array<String>,
        descriptions: Array<String>?,
        @StringRes titleId: Int,
        doOnValueSelected: ((Int) -> Unit)?,
        @StringRes neutralId: Int,
        doOnNeutral: (() -> Unit)?,
        @StringRes negativeId: Int,
    ) {
        showItemsDialogWithLongClick(context, items, descriptions, context.resources.getString(titleId),
            -1, doOnValueSelected, neutralId, doOnNeutral, negativeId, { false })
    }

    /**
     * Shows either a message or a list. A non-null message replaces the list, so the items,
     * descriptions and long-click handler are then unused. Buttons need ids above 0, and the
     * negative one only closes the dialog.
     */
    fun showItemsDialogWithLongClick(
        context: Context,
        items: Array<String>,
        descriptions: Array<String>?,
        title: String?,
        @LayoutRes layoutId: Int,
        doOnValueSelected: ((Int) -> Unit)?,
        @StringRes neutralId: Int = -1,
        doOnNeutral: (() -> Unit)? = null,
        @StringRes negativeId: Int = -1,
        onCandidateLongClick: ((Int) -> Boolean)? = null,
        message: String? = null,
    ) {
        if (context is Activity && context.isFinishing) return
        val builder = AlertDialog.Builder(context)
        if (title != null) builder.setTitle(title)
        when {
            message != null -> builder.setMessage(message)
            else -> {
                val itemsList = mutableListOf<Map<String, String>>()
                items.forEachIndexed { index, item ->
                    val itemMap = HashMap<String, String>()
                    itemMap["value"] = item
                    // descriptions must have at least as many entries as items, or this index
                    // throws.
                    if (descriptions != null) itemMap["description"] = descriptions[index]
                    itemsList.add(itemMap)
                }
                val adapter = SimpleAdapter(context, itemsList,
                    when {
                        // layoutId -1 picks the centered one-line row, or, when descriptions are
                        // given, the two-line row with the description first. Any other value is
                        // used as the row layout, and its text_value and text_description views
                        // receive the texts.
                        layoutId == -1 -> when {
                            descriptions == null -> R.layout.row_one_value_center
                            else -> R.layout.row_two_lines_center_desc_first
                        }
                        else -> layoutId
                    },
                    arrayOf("value", "description"),
                    intArrayOf(R.id.text_value /* value */, R.id.text_description /* description*/))
                builder.setAdapter(adapter) { dlg, index -> onItemClicked(doOnValueSelected, dlg, index) }
            }
        }

        if (negativeId > 0) builder.setNegativeButton(negativeId) { _, _ -> }
        if (neutralId > 0) builder.setNeutralButton(neutralId) { _, _ -> doOnNeutral?.invoke() }

        val dialog = builder.create()
        // Set up on the created dialog before show(). When there is no list view, as when a
        // message replaces the list, fast scroll and long clicks are skipped.
        dialog.listView?.run {
            isFastScrollEnabled = true
            // A long press dismisses the dialog, then returns the handler's answer. It returns
            // false when there is no handler.
            onItemLongClickListener = AdapterView.OnItemLongClickListener { _, _, position, _ ->
                onLongItemClick(dialog, onCandidateLongClick, position)
            }
        }
        dialog.show()
    }

    /**
     * Dismisses the dialog, then reports the index; with a null callback it only dismisses.
     */
    private fun onItemClicked( doOnValueSelected: ((Int) -> Unit)?, dlg: DialogInterface, which: Int) {
        dlg.dismiss()
        doOnValueSelected?.invoke(which)
    }

    private fun onLongItemClick(dialog: AlertDialog, onCandidateLongClick: ((Int) -> Boolean)?, position: Int): Boolean {
        dialog.dismiss()
        return onCandidateLongClick?.invoke(position) ?: false
    }

    /**
     * Like showInputDialogWithNeutral, but not cancelable, and with a neutral button that leaves
     * the dialog open. That button's click listener receives the clicked button view instead of
     * the entered value.
     */
    fun showEditDialogWithOtherButton(context: Context?,
                                      title: String?,
                                      message: String?,
                                      @LayoutRes view: Int,
                                      layoutHint: ViewBinder?,
                                      @StringRes okLabel: Int,
                                      @IdRes nameId: Int,
                                      name: Any?,
                                      doOnViewCreated: (Any?, Int) -> Unit,
                                      other: String?,
                                      doOnOtherClicked: (View) -> Unit
    ) {
        if (context is Activity && context.isFinishing) return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        if ((message?.length ?: 0) > 0) builder.setMessage(message)
        val inflatedView = View.inflate(context, view, null)
        layoutHint?.writeValue(inflatedView!!, name)
        if (nameId > 0 && layoutHint != null) {
            SoftInputHelper.makeSmallInput(inflatedView.findViewById<View>(nameId),
                inflatedView.findViewById<View>(layoutHint.getEditTextId()) as EditText)
        }
        builder.setView(inflatedView)
        builder.setPositiveButton(okLabel) { _, _ -> onPositiveInputClicked(layoutHint, inflatedView, doOnViewCreated) }
        builder.setNegativeButton(StringIds.action_cancel) { _, _ -> }
        // A null listener is enough to create the neutral button; its handler is attached in the
        // show listener below.
        if (other != null) builder.setNeutralButton(other, null)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCancelable(false)
        other?.let {
            // the neutral button gets its own listener so that it does not close the dialog
            alertDialog.setOnShowListener { _ ->
                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { clickedView ->
                    doOnOtherClicked(clickedView)
                }
            }
        }

        // Shown through showDialogWithSoftInput. Its dismiss listener does not interfere with the
        // show listener set above.
        layoutHint?.let{
            val text = inflatedView.findViewById<EditText>(layoutHint.getEditTextId())
            alertDialog.showDialogWithSoftInput(text)
        }
    }

    /**
     * Same null rules as onInputConfirmed: the value is passed with index -1 only when the binder
     * returns non-null.
     */
    private fun onPositiveInputClicked(layoutHint: ViewBinder?, inflatedView: View, doOnViewCreated: (Any?, Int) -> Unit) {
        layoutHint?.let {
            val value = it.readValue(inflatedView)
            if (value != null) doOnViewCreated(value, -1)
        }
    }


    // The names callers use for the dialogs above, in the same argument order.
    @JvmStatic
    fun showMessage(context: Context, @StringRes titleId: Int, message: String?, @StringRes positiveId: Int) =
        showTitledMessage(context, titleId, message, positiveId)

    /**
     * Alias for showMessageWithPositive with the same argument order.
     */
    @JvmStatic
    fun showAlert(context: Context?, title: String?, message: String?, @StringRes positiveId: Int) =
        showMessageWithPositive(context, title, message, positiveId)

    /**
     * Alias for showItemsFromResource.
     */
    fun showArrayChoice(context: Context, @ArrayRes resArray: Int, @StringRes titleRes: Int,
                        doOnValueSelected: (Int) -> Unit, @StringRes negativeRes: Int) =
        showItemsFromResource(context, resArray, titleRes, doOnValueSelected, negativeRes)

    /**
     * Alias for showAdapterSingleChoice.
     */
    fun showListDialog(context: Context, adapter: ListAdapter?, @StringRes titleId: Int, currentIndex: Int,
                       doOnValueSelected: (Int) -> Unit, @StringRes negativeId: Int) =
        showAdapterSingleChoice(context, adapter, titleId, currentIndex, doOnValueSelected, negativeId)

    /**
     * Uses all the defaults of showDontAskAgainSimple: a cancel button and no neutral button.
     */
    fun showDontAskAgainWithDefaults(context: Context?, prefs: SharedPreferences, title: String?, message: CharSequence?,
                                     prefKey: String?, positiveAction: DialogInterface.OnClickListener?) =
        showDontAskAgainSimple(context, prefs, title, message, prefKey, positiveAction)

    /**
     * Forwards to showItemsDialogWithLongClick without a message, so the list is always built.
     */
    fun showChoiceDialogDefaults(context: Context, items: Array<String>, descriptions: Array<String>?, title: String?,
                                 @LayoutRes layoutId: Int, doOnValueSelected: ((Int) -> Unit)?, @StringRes neutralId: Int,
                                 doOnNeutral: (() -> Unit)?, @StringRes negativeId: Int,
                                 onCandidateLongClick: ((Int) -> Boolean)?) =
        showItemsDialogWithLongClick(context, items, descriptions, title, layoutId, doOnValueSelected, neutralId,
            doOnNeutral, negativeId, onCandidateLongClick)

    /**
     * Same forwarding as showChoiceDialogDefaults.
     */
    fun showTwoLineChoice(context: Context, items: Array<String>, descriptions: Array<String>?, title: String?,
                          @LayoutRes layoutId: Int, doOnValueSelected: ((Int) -> Unit)?, @StringRes neutralId: Int,
                          doOnNeutral: (() -> Unit)?, @StringRes negativeId: Int,
                          onCandidateLongClick: ((Int) -> Boolean)?) =
        showItemsDialogWithLongClick(context, items, descriptions, title, layoutId, doOnValueSelected, neutralId,
            doOnNeutral, negativeId, onCandidateLongClick)
}
