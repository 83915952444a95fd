/*
 * Runs one account screen that switches among registration, login, password reset and a signed-in
 * profile view, all tracked by the single mode field. onCreate wires focus listeners that check
 * each field when it loses focus, and sends action-button clicks to submitLogin,
 * submitRegistration or submitPasswordReset according to mode. Every change of mode is followed by
 * refreshUi, which shows or hides form parts and, in Profile, starts loadProfile to fetch the
 * user's counts off the main thread. Sign-in, sign-up, logout, reset and the field validators come
 * from AccountService, while counts, sync dialogs and purchases go through MarkerRepository.
 * Numeric result codes in the callbacks decide which field message or dialog is shown.
 */
package com.dorvodor.photographertools.common

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputFilter
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.list.PurchasedItemListActivity
import com.dorvodor.photographertools.common.list.ServerMarkerListActivity
import app.parse.LandmarkSyncRepository
import app.parse.MarkerRepository
import app.common.AppHelper
import app.common.Dialogs
import app.common.ResourceHelper
import app.common.TextHelper
import app.common.Toaster
import app.util.StringFormatter
import com.parse.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Takes the layout and title resources through a private constructor, so subclasses can only use
 * the no-argument constructor below. Because the class is abstract and implements AccountService,
 * any AccountService member left unimplemented here has to come from a subclass.
 */
abstract class RegisterActivity private constructor(
    private val layoutRes: Int,
    private val titleRes: Int
) : AppCompatActivity(), AccountService {
    /**
     * Starts as Register, but onCreate always overwrites it before the first refreshUi call, so
     * the starting value never reaches the screen.
     */
    private var mode = Mode.Register

    /**
     * Fixes the layout to R.layout.register and the first title to the login string; refreshUi
     * then sets the title again for the chosen mode.
     */
    constructor() : this(R.layout.register, R.string.action_login)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 is the one bindProfileStats uses to open the published-markers list,
        // so a RESULT_OK from that list closes this screen too.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // Applies the locale stored under the "language" preference again after each configuration
        // change, the same call onCreate makes at startup.
        AppHelper.applyStoredLocale(this, pref, "language")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        setTitle(titleRes)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Show the Up button in the action bar.
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Set up the form.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppHelper.applyStoredLocale(this, preferences, "language")
        val usernameView = findViewById<EditText>(R.id.profile_username)
        val usernameMessage = findViewById<TextView>(R.id.message_username)
        // Keeps any listener already on the view and calls it at the end of the new one, so the
        // added check runs alongside it instead of replacing it.
        val onUsernameFocusListener = usernameView.onFocusChangeListener
        usernameView.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    // The user-name rule is checked only when registering; in Login the same field
                    // takes a user name or an e-mail (see its hint in refreshUi), so the rule is
                    // not applied there.
                    if (mode === Mode.Register) {
                        showFieldMessage(usernameMessage, userNameError(usernameView.text.toString()))
                    }
                } else {
                    // Gaining focus clears the old message, so a stale error is not shown while
                    // the user edits the field.
                    usernameMessage.text = null
                    usernameMessage.visibility = View.GONE
                }
                onUsernameFocusListener?.onFocusChange(v, hasFocus)
            }
        // Prefills the user name that submitLogin and submitRegistration store in lowercase;
        // setText does not change focus, so this does not run the check above.
        usernameView.setText(preferences.getString("userName", ""))
        val usernameValue = findViewById<TextView>(R.id.label_username)
        // A signed-in user name means a stored session, so the form opens as Profile and the login
        // fields stay hidden.
        val signedInName = currentUserName
        if (signedInName.isNotEmpty()) {
            usernameValue.text =
                String.format("%s\n%s", signedInName, currentUserEmail)
            // A landmarker account gets its name shown in the light primary colour; other users
            // keep the default text colour.
            if (LandmarkSyncRepository.isLandmarker) usernameValue.setTextColor(
                ResourceHelper.getColor(
                    this,
                    R.color.colorPrimaryLight
                )
            )
            mode = Mode.Profile
        } else {
            // Without a signed-in user, a remembered username suggests an existing account, so Login is
            // shown; otherwise Register.
            mode = if (usernameView.text.isNotEmpty()) Mode.Login else Mode.Register
        }
        val emailView = findViewById<EditText>(R.id.profile_email)
        val emailMessage = findViewById<TextView>(R.id.message_email)
        val onEmailFocusListener = emailView.onFocusChangeListener
        emailView.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    // The e-mail is checked on blur in every mode, trimmed and lowercased the same
                    // way the submit methods do it, so blur and submit give the same verdict.
                    showFieldMessage(emailMessage, emailError(getTrimmedLowerText(emailView)))
                } else {
                    emailMessage.text = null
                    emailMessage.visibility = View.GONE
                }
                onEmailFocusListener?.onFocusChange(view, hasFocus)
            }
        emailView.setText(preferences.getString("email", ""))
        val passwordView = findViewById<EditText>(R.id.profile_password)
        val passwordMessage = findViewById<TextView>(R.id.message_password)
        // Tapping a shown password message opens a dialog with the password requirements.
        passwordMessage.setOnClickListener {
            Dialogs.showMessageWithPositiveIfVisible(
                this,
                -1,
                R.string.message_password_requirement,
                R.string.action_close
            )
        }
        // Unlike the user-name and e-mail listeners, this one replaces any earlier listener. Here
        // passwordError gets the user name as typed, while submitRegistration passes the
        // lowercased one.
        passwordView.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (!hasFocus) {
                if (mode === Mode.Register) {
                    showFieldMessage(
                        passwordMessage,
                        passwordError(usernameView.text.toString(), passwordView.text.toString())
                    )
                }
            } else {
                passwordMessage.text = null
                passwordMessage.visibility = View.GONE
            }
        }
        val password2View = findViewById<EditText>(R.id.profile_password2)
        val password2Message = findViewById<TextView>(R.id.message_password2)
        password2View.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    // The repeat check runs in every mode, but the second password field is only
                    // visible in Register.
                    showFieldMessage(
                        password2Message,
                        passwordRepeatError(passwordView.text.toString(), password2View.text.toString())
                    )
                } else {
                    password2Message.text = null
                    password2Message.visibility = View.GONE
                }
            }
        val toggleView = findViewById<TextView>(R.id.label_toggle)
        val actionButton = findViewById<Button>(R.id.button_action)

        // Switching between Login and Register goes through toggleAuthMode, which also removes all
        // four focus listeners set above; after the first toggle, fields are checked only on
        // submit.
        toggleView.setOnClickListener { view ->
            toggleAuthMode(
                usernameView,
                emailView,
                passwordView,
                password2View,
                view
            )
        }
        actionButton.setOnClickListener {
            // Profile and any other mode do nothing here, because the login form and its button
            // are hidden in Profile.
            when (mode) {
                Mode.Login -> submitLogin(
                    usernameMessage,
                    usernameView,
                    passwordMessage,
                    passwordView
                )
                Mode.Register -> submitRegistration(
                    usernameMessage, usernameView,
                    emailMessage, emailView,
                    passwordMessage, passwordView,
                    password2Message, password2View
                )
                Mode.PasswordReset -> submitPasswordReset(emailMessage, emailView)
                else -> {}
            }
        }
        val button_logout = findViewById<Button>(R.id.button_logout)
        button_logout.setOnClickListener {
            // The form returns to Login only when logOut reports no message; MainActivity is told
            // about the change only once it is ready, which avoids touching its instance too
            // early.
            logOut { code, message ->
                if (message == null) {
                    mode = Mode.Login
                    refreshUi()
                    if (MainActivity.isActivityReady) {
                        MainActivity.instance.onAttachContext(this)
                    }
                }
            }
        }
        findViewById<Button>(R.id.button_my_purchases).setOnClickListener { openPurchases() }
        // The reset link switches to the e-mail-only reset form; the action button then calls
        // submitPasswordReset.
        findViewById<View>(R.id.message_reset).setOnClickListener {
            mode = Mode.PasswordReset
            refreshUi()
        }
        refreshUi()
        // Opens the purchases list straight away when started with this extra; openPurchases does
        // nothing while there is no current user.
        if (intent.getBooleanExtra("SHOW_MY_PURCHASES", false)) {
            openPurchases()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.profile, menu)
        // Turns on dividers between the menu groups defined in R.menu.profile.
        MenuCompat.setGroupDividerEnabled(menu, true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The Up arrow behaves like the back key.
            onBackPressed()
            return true
        } else if (id == R.id.menu_delete) {
            confirmDeleteAccount()
            return true
        } else if (id == R.id.menu_sync_user_plan) {
            syncUserPlans()
        } else if (id == R.id.menu_sync_user_marker) {
            syncUserMarkers()
        } else if (id == R.id.menu_sync_user_pref) {
            // Callback cases: uploaded with count > 0 (for example true, 3) tells MainActivity its
            // preferences changed and shows the updated toast; uploaded with 0 warns that no
            // settings were found; not uploaded reports the upload. A negative count with uploaded
            // true shows nothing.
            MarkerRepository.showSettingsSyncDialog(this) { uploaded: Boolean, syncedCount: Int ->
                if (uploaded) {
                    if (syncedCount > 0) {
                        MainActivity.instance.onPreferencesChanged()
                        Toaster.showInfo(
                            this@RegisterActivity,
                            getString(R.string.message_settings_updated)
                        )
                    } else if (syncedCount == 0) {
                        Toaster.showWarning(
                            this@RegisterActivity,
                            getString(R.string.message_settings_missing)
                        )
                    }
                } else {
                    Toaster.showInfo(
                        this@RegisterActivity,
                        getString(R.string.message_settings_uploaded)
                    )
                }
            }
        }
        // The three sync items and any other id reach this line and return false.
        return false
    }

    /**
     * Must run after every change of mode, since it alone makes the visible parts match mode. It
     * also clears the four field messages whenever the login form is shown.
     */
    private fun refreshUi() {
        // Profile shows the user name and e-mail and reloads the counts on every refresh.
        if (mode === Mode.Profile) {
            setTitle(R.string.menu_profile)
            val usernameMessage = findViewById<TextView>(R.id.label_username)
            usernameMessage.text = String.format("%s\n%s", currentUserName, currentUserEmail)
            usernameMessage.visibility = View.VISIBLE
            findViewById<View>(R.id.view_login).visibility = View.GONE
            findViewById<View>(R.id.buttons).visibility = View.VISIBLE
            // Reloads the counts from the server on every refresh in Profile, not just the first.
            loadProfile()
        } else {
            findViewById<View>(R.id.view_profile).visibility = View.GONE
            findViewById<View>(R.id.hint_profile_sync).visibility = View.GONE
            findViewById<View>(R.id.label_username).visibility = View.GONE
            findViewById<View>(R.id.buttons).visibility = View.GONE
            findViewById<View>(R.id.view_login).visibility = View.VISIBLE
            findViewById<TextView>(R.id.message_username).text = null
            findViewById<TextView>(R.id.message_email).text = null
            findViewById<TextView>(R.id.message_password).text = null
            findViewById<TextView>(R.id.message_password2).text = null
            val usernameLabel = findViewById<TextInputLayout>(R.id.view_profile_username)
            val emailLabel = findViewById<TextInputLayout>(R.id.view_profile_email)
            val pwdLabel = findViewById<View>(R.id.view_profile_password)
            val pwd2Label = findViewById<View>(R.id.view_profile_password2)
            val resetLabel = findViewById<View>(R.id.message_reset)
            val actionButton = findViewById<Button>(R.id.button_action)
            val toggle = findViewById<TextView>(R.id.label_toggle)
            // Example: Login shows the user name (with a name-or-e-mail hint) and the password;
            // Register shows all four fields; PasswordReset shows only the e-mail field.
            when (mode) {
                Mode.Register -> {
                    setTitle(R.string.action_register)
                    usernameLabel.hint = resources.getString(R.string.text_user_name)
                    usernameLabel.visibility = View.VISIBLE
                    emailLabel.visibility = View.VISIBLE
                    pwdLabel.visibility = View.VISIBLE
                    pwd2Label.visibility = View.VISIBLE
                    resetLabel.visibility = View.VISIBLE
                    toggle.visibility = View.VISIBLE
                    // Registration lowercases input while the user types; PasswordReset sets no
                    // filter, so it keeps whichever filter the last Login or Register form left.
                    setUsernameFilter(true)
                    actionButton.setText(R.string.action_register)
                    toggle.setText(R.string.message_login)
                }
                Mode.Login -> {
                    setTitle(R.string.action_login)
                    usernameLabel.hint = resources.getString(R.string.text_user_name_email)
                    usernameLabel.visibility = View.VISIBLE
                    emailLabel.visibility = View.GONE
                    pwdLabel.visibility = View.VISIBLE
                    pwd2Label.visibility = View.GONE
                    resetLabel.visibility = View.VISIBLE
                    toggle.visibility = View.VISIBLE
                    setUsernameFilter(false)
                    actionButton.setText(R.string.action_login)
                    toggle.setText(R.string.message_register)
                }
                Mode.PasswordReset -> {
                    setTitle(R.string.action_password_reset)
                    usernameLabel.visibility = View.GONE
                    emailLabel.visibility = View.VISIBLE
                    pwdLabel.visibility = View.GONE
                    pwd2Label.visibility = View.GONE
                    resetLabel.visibility = View.GONE
                    toggle.visibility = View.VISIBLE
                    toggle.setText(R.string.message_login)
                    actionButton.setText(R.string.action_password_reset)
                }
                else -> {}
            }
        }
        // Asks for the options menu to be rebuilt after the mode changes.
        invalidateOptionsMenu()
    }

    /**
     * Returns true when there is no message and hides the view. A non-null message is shown, given
     * white text in night mode and followed by a vibration, and the call returns false;
     * submitRegistration combines these results to decide whether to submit.
     */
    private fun showFieldMessage(messageView: TextView, message: String?): Boolean {
        var valid = true
        if (message != null) {
            valid = false
            messageView.text = message
            if (TextHelper.isNightMode(this)) messageView.setTextColor(
                ResourceHelper.getColor(
                    this,
                    R.color.white
                )
            )
            messageView.visibility = View.VISIBLE
            AppHelper.vibrate(this)
        } else {
            messageView.text = null
            messageView.visibility = View.GONE
        }
        return valid
    }

    private fun confirmDeleteAccount() {
        // Asks for confirmation through the shared delete dialog and runs deleteAccount only when
        // confirmed.
        Dialogs.showDeleteDialog(
            this,
            R.string.action_delete_account,
            getString(R.string.message_delete_account),
            2
        ) { deleteAccount() }
    }

    /**
     * Replaces the whole filter array, so the empty array used for Login removes the lowercase
     * filter along with any other filter on the view.
     */
    private fun setUsernameFilter(forRegistration: Boolean) {
        val usernameView = findViewById<EditText>(R.id.profile_username)
        val filters: Array<InputFilter>
        filters = if (forRegistration) {
            arrayOf(LowerCaseInputFilter())
        } else {
            arrayOf()
        }
        usernameView.filters = filters
    }

    protected fun openPurchases() {
        // Works only with a current user, whose objectId is passed to the purchases list along
        // with its title.
        val userData = MarkerRepository.currentUser
        userData?.let {
            val intent = Intent(this, PurchasedItemListActivity::class.java)
            val title = resources.getString(R.string.title_my_purchases)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_USER_ID", it.objectId)
            startActivity(intent)
        }
    }

    /* Shows the background progress bar. */
    fun showProgress() {
        findViewById<View>(R.id.background_progress_bar).visibility = View.VISIBLE
    }

    /* Hides the background progress bar. */
    fun hideProgress() {
        findViewById<View>(R.id.background_progress_bar).visibility = View.GONE
    }

    private fun syncUserMarkers() {
        // Both sync entries run through invokeCallbackNow with a title first; when the sync
        // dialog's callback fires, MainActivity refreshes its user data if ready and the profile
        // counts are loaded again.
        MarkerRepository.invokeCallbackNow(this, R.string.title_sync_user_markers) {
            MarkerRepository.showMarkerSyncDialog(this) {
                if (MainActivity.isActivityReady) {
                    MainActivity.instance.refreshUserData()
                }
                loadProfile()
            }
        }
    }

    private fun syncUserPlans() {
        // Same flow as syncUserMarkers, for plans instead of markers.
        MarkerRepository.invokeCallbackNow(this, R.string.title_sync_user_plans) {
            MarkerRepository.showPlanSyncDialog(this) {
                if (MainActivity.isActivityReady) {
                    MainActivity.instance.refreshUserData()
                }
                loadProfile()
            }
        }
    }

    /**
     * Hides the profile block and its sync hint until new counts arrive and shows the progress bar
     * meanwhile. The counts are fetched in lifecycleScope, so the work is cancelled if the
     * activity is destroyed, and bindProfileStats runs back on the main thread.
     */
    private fun loadProfile() {
        val profileView = findViewById<View>(R.id.view_profile)
        profileView.visibility = View.GONE
        val hintView = findViewById<View>(R.id.hint_profile_sync)
        hintView.visibility = View.GONE
        // The help listener is set again on each load; setting it again only replaces the old one.
        hintView.setOnClickListener {
            Dialogs.showTitledMessage(
                this,
                R.string.action_help,
                getString(R.string.help_profile_sync),
                R.string.action_close
            )
        }
        showProgress()
        lifecycleScope.launch {
            val counts = fetchProfileCounts()
            hideProgress()
            bindProfileStats(counts, profileView)
        }
    }

    // Published markers, uploaded plans and uploaded markers of the current user.
    private suspend fun fetchProfileCounts(): IntArray = withContext(Dispatchers.Default) {
        // Runs on Dispatchers.Default; a missing user passes null to all three counters. The array
        // order, published then plans then markers, is what bindProfileStats reads by index 0, 1
        // and 2.
        val user = MarkerRepository.currentUser
        intArrayOf(
            MarkerRepository.countPublishedMarkers(user?.objectId),
            MarkerRepository.countUploadedPlans(user),
            MarkerRepository.countUploadedMarkers(user)
        )
    }

    private fun bindProfileStats(counts: IntArray, profileView: View) {
        // Shows the profile block and hint again, which loadProfile hid before fetching.
        profileView.visibility = View.VISIBLE
        findViewById<View>(R.id.hint_profile_sync).visibility = View.VISIBLE

        val buttonView = profileView.findViewById<View>(R.id.published_markers)
        val publishedCount = counts[0]
        // A published count of -1 starts logout(), which resets the screen to Login whatever the
        // logout result; the rows below are still filled, with -1 shown as the unknown value.
        if (publishedCount == -1) logout()

        buttonView.findViewById<TextView>(R.id.value)
            .text = formatCount(publishedCount)
        buttonView.findViewById<TextView>(R.id.label).setText(R.string.text_published_markers)
        buttonView.findViewById<TextView>(R.id.value)
            .setTextColor(ResourceHelper.getColor(this, R.color.editable_value))
        buttonView.setOnClickListener {
            // Opens the list only when the count was positive. The markers are handed to the list
            // through setServerMarkers before launch, and request code 1000 lets onActivityResult
            // close this screen when the list returns RESULT_OK.
            if (counts[0] > 0) {
                MarkerRepository.fetchMarkersByAuthor(MarkerRepository.currentUser) { markerData ->
                    if (markerData != null) {
                        ServerMarkerListActivity.setServerMarkers(markerData)
                        val intent = Intent(this, ServerMarkerListActivity::class.java)
                        intent.putExtra(
                            "EXTRA_TITLE",
                            resources.getString(R.string.title_published_markers)
                        )
                        startActivityForResult(intent, 1000)
                    }
                }
            }
        }

        val plansView = profileView.findViewById<View>(R.id.uploaded_plans)
        plansView.findViewById<TextView>(R.id.label).setText(R.string.text_uploaded_plans)
        plansView.findViewById<TextView>(R.id.value).text = formatCount(counts[1])
        plansView.findViewById<TextView>(R.id.value)
            .setTextColor(ResourceHelper.getColor(this, R.color.editable_value))
        // Tapping the plans or markers row opens the matching sync dialog, which reloads the
        // counts when it finishes.
        plansView.setOnClickListener {
            syncUserPlans()
        }

        val markersView = profileView.findViewById<View>(R.id.uploaded_markers)
        markersView.findViewById<TextView>(R.id.label).setText(R.string.text_uploaded_markers)
        markersView.findViewById<TextView>(R.id.value).text = formatCount(counts[2])
        markersView.findViewById<TextView>(R.id.value)
            .setTextColor(ResourceHelper.getColor(this, R.color.editable_value))
        markersView.setOnClickListener {
            syncUserMarkers()
        }
    }

    /**
     * Any negative count, such as -1, shows the unknown-value string; 0 and above go through
     * StringUtils.formatIntegerValue.
     */
    private fun formatCount(value: Int): CharSequence = if (value < 0)
            resources.getString(R.string.text_unknown_value)
        else
            StringUtils.formatIntegerValue(value)

    private fun deleteAccount() {
        // After all user data is removed the account is logged out, and the form shows Login only
        // if logOut reports no message; a failed delete shows the full stack trace in an error
        // toast.
        MarkerRepository.deleteAllUserData { e: Exception? ->
            if (e == null) {
                logOut { code, message ->
                    if (message == null) {
                        mode = Mode.Login
                        refreshUi()
                    }
                }
            } else {
                Toaster.showError(this, Log.getStackTraceString(e))
            }
        }
    }

    private fun logout() {
        // Unlike the logout button, this ignores the code and message: it always clears
        // MarkerRepository's current user, switches to Login and informs MainActivity if ready.
        logOut { code, message ->
            MarkerRepository.setCurrentUser(null)
            mode = Mode.Login
            refreshUi()
            if (MainActivity.isActivityReady) {
                MainActivity.instance.onAttachContext(this)
            }
        }
    }

    private fun getTrimmedLowerText(edit: EditText): String {
        return edit.text.toString().trim().lowercase(Locale.ENGLISH)
    }

    private fun clearFocusListeners(
        usernameView: EditText,
        emailView: EditText,
        passwordView: EditText,
        password2View: EditText
    ) {
        // Removes every focus listener, including the earlier listeners that onCreate chained for
        // user name and e-mail.
        emailView.onFocusChangeListener = null
        usernameView.onFocusChangeListener = null
        passwordView.onFocusChangeListener = null
        password2View.onFocusChangeListener = null
    }

    private fun submitLogin(
        userMessage: TextView, usernameView: EditText,
        pwdMessage: TextView, pwdView: EditText
    ) {
        // Stores the lowercased name before the request, so the next launch prefills it even if
        // login fails. No client-side check runs; only the two old messages are cleared.
        val username = usernameView.text.toString().trim()
        val usernameLower = username.lowercase(Locale.ENGLISH)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editPrefs = preferences.edit()
        editPrefs.putString("userName", usernameLower)
        editPrefs.apply()
        val password = pwdView.text.toString()
        showFieldMessage(pwdMessage, null)
        showFieldMessage(userMessage, null)
        logIn(
            usernameLower,
            password
        ) { code, message ->
            when (code) {
                0 -> {
                    mode = Mode.Profile
                    refreshUi()
                }
                200 -> showFieldMessage(userMessage, message)
                201 -> showFieldMessage(
                    pwdMessage,
                    getString(R.string.message_password_required)
                )
                202 -> showFieldMessage(
                    userMessage,
                    getString(R.string.message_user_name_taken)
                )
                101 -> showFieldMessage(
                    pwdMessage,
                    getString(R.string.message_wrong_password)
                )
                205 -> {
                    // The verification mail goes to the e-mail stored in preferences, not to what
                    // was typed in the name field, and is sent on Dispatchers.IO.
                    preferences.getString("email", "")?.let {
                        lifecycleScope.launch(Dispatchers.IO) {
                            MarkerRepository.sendVerificationEmail(it)
                        }
                    }
                    Dialogs.showTitledMessage(
                        this,
                        R.string.title_failed_to_login,
                        StringFormatter.format(
                            getString(R.string.message_email_verification),
                            preferences.getString("email", "")
                        ),
                        R.string.action_close
                    )
                }

                -1 -> Dialogs.showTitledMessage(
                    this,
                    R.string.title_failed_to_login,
                    message,
                    R.string.action_close
                )
                else -> Dialogs.showTitledMessage(
                    this,
                    R.string.action_login,
                    message,
                    R.string.action_close
                )
            }
        }
    }

    private fun submitRegistration(
        usernameMessage: TextView, usernameView: EditText,
        emailMessage: TextView, emailView: EditText,
        pwdMessage: TextView, pwdView: EditText,
        password2Message: TextView, password2View: EditText
    ) {
        // Stores the lowercased name and the e-mail before validating, so they are kept even when
        // the form is rejected.
        val username = usernameView.text.toString().trim()
        val usernameLower = username.lowercase(Locale.ENGLISH)
        val email = getTrimmedLowerText(emailView)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editPrefs = preferences.edit()
        editPrefs.putString("userName", usernameLower)
        editPrefs.putString("email", email)
        editPrefs.apply()
        val password = pwdView.text.toString()
        val password2 = password2View.text.toString()
        // Each showFieldMessage call is the left operand of &&, so every validator runs and shows
        // its message even after an earlier one failed; for example, a bad name and a bad e-mail
        // both appear at once.
        var valid = showFieldMessage(usernameMessage, userNameError(usernameLower))
        // A non-null result from emailError is shown under the email field and counts as
        // invalid.
        valid = showFieldMessage(
            emailMessage,
            emailError(email)
        ) && valid
        // passwordError gets the lowercased username and the raw password; a non-null result marks
        // the password invalid.
        valid = showFieldMessage(
            pwdMessage,
            passwordError(usernameLower, password)
        ) && valid
        // passwordRepeatError compares the two password entries; a non-null result is shown under the
        // second field.
        valid = showFieldMessage(
            password2Message,
            passwordRepeatError(password, password2)
        ) && valid
        if (!valid) {
            return
        }
        signUp(
            usernameLower,
            email,
            password
        ) { code, message ->
            when (code) {
                0 -> {
                    // A successful sign-up opens the Login form, not Profile.
                    mode = Mode.Login
                    refreshUi()
                }
                200 -> showFieldMessage(usernameMessage, message)
                201 -> showFieldMessage(pwdMessage, message)
                204 -> showFieldMessage(emailMessage, message)
                202 -> showFieldMessage(
                    usernameMessage,
                    getString(R.string.message_user_name_taken)
                )
                205 -> showFieldMessage(
                    emailMessage,
                    getString(R.string.message_email_not_found)
                )
                203 -> {
                    // This status check runs inside the sign-up callback; if it fails, a dialog
                    // shows the exception message and the lambda returns without any other
                    // handling.
                    val status = try {
                        MarkerRepository.isEmailVerified(email)
                    } catch (e: ParseException) {
                        Dialogs.showTitledMessage(this, R.string.action_register, e.message, R.string.action_close)
                        return@signUp
                    }
                    if (status == 0) {
                        // Status 0 sends the verification mail again in MainActivity's scope
                        // rather than this screen's; any other status just marks the e-mail as
                        // already in use.
                        MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
                            MarkerRepository.sendVerificationEmail(email)
                        }
                        Dialogs.showTitledMessage(
                            this,
                            R.string.message_email_exists,
                            StringFormatter.format(
                                getString(R.string.message_email_verification),
                                email
                            ),
                            R.string.action_close
                        )
                    } else {
                        showFieldMessage(
                            emailMessage,
                            getString(R.string.message_email_exists)
                        )
                    }
                }
                else -> Dialogs.showTitledMessage(
                    this,
                    R.string.action_register,
                    message,
                    R.string.action_close
                )
            }
        }
    }

    private fun submitPasswordReset(emailMessage: TextView, emailView: EditText) {
        val email = getTrimmedLowerText(emailView)
        // The e-mail is saved to preferences even when it fails validation, and the reset stops
        // before any network call.
        var valid = showFieldMessage(emailMessage, emailError(email))
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editPrefs = preferences.edit()
        editPrefs.putString("email", email)
        editPrefs.apply()
        if (!valid) {
            return
        }
        // -1 means no account with this email, 0 means not yet verified, any other value continues
        // with the reset request; a failed check shows the server's message and asks for no reset.
        lifecycleScope.launch {
        val status = try {
            // The verification check runs on Dispatchers.IO, and the branches below run back on
            // the main thread.
            withContext(Dispatchers.IO) { MarkerRepository.isEmailVerified(email) }
        } catch (e: ParseException) {
            Dialogs.showTitledMessage(this@RegisterActivity, R.string.title_failed_to_reset_password, e.message, R.string.action_close)
            return@launch
        }
        when (status) {
            -1 -> {
                Dialogs.showMessageWithPositiveIfVisible(
                    this@RegisterActivity,
                    R.string.title_failed_to_reset_password,
                    R.string.message_email_not_found_extra,
                    R.string.action_close
                )
                // An unknown e-mail moves the user to the registration form after the dialog is
                // shown.
                mode = Mode.Register
                refreshUi()
            }
            0 -> {
                // As in sign-up, an unverified address gets a new verification mail instead of a
                // reset.
                MainActivity.instance.lifecycleScope.launch(Dispatchers.IO) {
                    MarkerRepository.sendVerificationEmail(email)
                }
                Dialogs.showTitledMessage(
                    this@RegisterActivity,
                    R.string.title_failed_to_reset_password,
                    StringFormatter.format(
                        getString(R.string.message_email_verification),
                        email
                    ),
                    R.string.action_close
                )
            }
            else -> requestPasswordReset(email) { code, message ->
                when (code) {
                    // A sent reset mail returns the form to Login and tells the user to check
                    // their mail.
                    0 -> {
                        mode = Mode.Login
                        refreshUi()
                        Dialogs.showMessageWithPositiveIfVisible(
                            this@RegisterActivity,
                            R.string.action_login,
                            R.string.message_password_reset_email,
                            R.string.action_close
                        )
                    }
                    205 -> showFieldMessage(
                        emailMessage,
                        getString(R.string.message_email_not_found)
                    )
                    204 -> showFieldMessage(emailMessage, message)
                    203 -> showFieldMessage(
                        emailMessage,
                        getString(R.string.message_email_exists)
                    )
                    else -> Dialogs.showTitledMessage(
                        this@RegisterActivity,
                        R.string.action_login,
                        message,
                        R.string.action_close
                    )
                }
            }
        }
        }
    }

    // Switches between the login and the registration form.
    private fun toggleAuthMode(
        usernameView: EditText, emailView: EditText,
        pwdView: EditText, pwd2View: EditText, sender: View
    ) {
        // Also removes every focus listener before switching, so blur checks stop for this screen;
        // only Login and Register take part in the toggle, and any other mode goes to Login.
        clearFocusListeners(usernameView, emailView, pwdView, pwd2View)
        mode = if (mode === Mode.Login) Mode.Register else Mode.Login
        refreshUi()
    }

    /**
     * Profile is reached only from a signed-in session in onCreate or from a successful login;
     * Register and Login can be toggled, and PasswordReset is entered through the reset link.
     */
    private enum class Mode {
        Register, Login, PasswordReset, Profile
    }

    companion object
}
