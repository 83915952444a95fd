/*
 * Implements the account operations and input checks of RegisterActivity with the Parse SDK. Each
 * operation starts a background call. The call's handler object forwards to a companion static,
 * which turns the ParseException into the (code, message) callback through report. A login takes
 * up to three steps: an optional cloud lookup of an e-mail, then a query for the user name, then
 * logInInBackground. pendingPassword carries the password between these steps. The validators
 * return a localized message, or null when the input is accepted.
 */
package com.dorvodor.photographertools.common

import android.util.Patterns
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseUser
import java.util.Locale

/**
 * The account screen on Parse: registration, login, logout and password reset go to the Parse
 * server, and each result comes back through the handler classes (SignUpHandler, FindHandler,
 * LogInHandler, AccountLogOutHandler, PasswordResetHandler) to the statics below as a code and a message:
 * 0 for success, else the ParseException code (200 user name, 201 password, 202 name taken,
 * 203 e-mail taken, 204 e-mail missing, 205 e-mail not verified, 101 wrong password).
 */
class ParseRegisterActivity : RegisterActivity() {
    /** The password of the login in progress, while its user name is looked up. */
    private var pendingPassword: String? = null

    /**
     * Empty when no user is logged in.
     */
    override fun getCurrentUserName(): String = ParseUser.getCurrentUser()?.username ?: ""

    override fun getCurrentUserEmail(): String = ParseUser.getCurrentUser()?.email ?: ""

    override fun signUp(username: String, email: String, password: String, callback: (Int, String?) -> Unit) {
        val user = ParseUser()
        user.username = username
        user.email = email
        user.setPassword(password)
        user.signUpInBackground(SignUpHandler(this, username, callback))
    }

    override fun logIn(username: String, password: String, callback: (Int, String?) -> Unit) {
        // An empty user name or password is refused at once with no server call; a missing
        // password carries no message.
        if (username.isEmpty()) {
            callback(ParseException.USERNAME_MISSING, getString(StringResourceIds.message_user_name_empty))
            return
        }
        if (password.isEmpty()) {
            callback(ParseException.PASSWORD_MISSING, null)
            return
        }
        // Held for forwardUserQuery, which reads the password and clears it once the name lookup
        // ends.
        pendingPassword = password
        // An e-mail stands for its account's user name, which the server looks up (clients can't
        // query e-mails); an e-mail that no account has is looked up as a name, and refused.
        if (Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            ParseCloud.callFunctionInBackground<Any?>("userName", mapOf("email" to username)) { name, e ->
                if (e != null) report(callback, e) else findUser(name as? String ?: username, callback)
            }
        } else {
            findUser(username, callback)
        }
    }

    private fun findUser(username: String, callback: (Int, String?) -> Unit) =
        ParseUser.getQuery().whereEqualTo("username", username).findInBackground(FindHandler(username, this, callback))

    override fun logOut(callback: (Int, String?) -> Unit) {
        ParseUser.logOutInBackground(AccountLogOutHandler(this, callback))
    }

    /** Asks the server to mail a password reset link to the account with this e-mail. */
    override fun requestPasswordReset(email: String, callback: (Int, String?) -> Unit) {
        ParseUser.requestPasswordResetInBackground(email, PasswordResetHandler(this, callback))
    }

    /** The user name's error message, or null when it is valid. */
    override fun userNameError(name: String): String? = when {
        name.isEmpty() -> getString(StringResourceIds.message_user_name_empty)
        name.length < 3 -> getString(StringResourceIds.message_user_name_too_short)
        name.length > 20 -> getString(StringResourceIds.message_user_name_too_long)
        !name.matches(Regex("[a-z0-9_.-]+")) -> getString(StringResourceIds.message_user_name_format_wrong)
        RESERVED_NAMES.any { name.lowercase(Locale.ENGLISH).contains(it) } ->
            getString(StringResourceIds.message_user_name_contains_keyword)
        else -> null
    }

    /** The e-mail's error message, or null when it is valid. */
    override fun emailError(email: String): String? = when {
        email.isEmpty() -> getString(StringResourceIds.message_email_empty)
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getString(StringResourceIds.message_email_format_wrong)
        else -> null
    }

    /** The password's error message, or null when it is valid (6 or more characters, not the user name). */
    override fun passwordError(username: String, password: String): String? = when {
        password.isEmpty() -> getString(StringResourceIds.message_password_required)
        // "abc12" is refused for length, and a password equal to the user name is refused at any
        // length.
        password.length < 6 || password == username -> getString(StringResourceIds.message_password_wrong_format)
        else -> null
    }

    /** The repeated password's error message, or null when both entries agree. */
    override fun passwordRepeatError(password: String, password2: String): String? =
        if (password == password2) null else getString(StringResourceIds.message_password_mismatch)

    companion object {
        // A name is refused when any of these appears anywhere in it, not only when the whole name
        // is one of them.
        private val RESERVED_NAMES = arrayOf("admin", "velnotra")

        private fun report(callback: (Int, String?) -> Unit, e: ParseException?) {
            // Success becomes code 0 with a null message; a failure passes on the server's code
            // and message.
            if (e == null) callback(0, null) else callback(e.code, e.message)
        }

        /** A sign-up logs the new user in; the screen asks for a login, so the session ends here. */
        @JvmStatic
        fun signUpCallback(activity: ParseRegisterActivity, username: String, callback: (Int, String?) -> Unit, e: ParseException?) {
            // The session ends only after a successful sign-up; a failed sign-up leaves the
            // current session as it is.
            if (e == null) ParseUser.logOut()
            report(callback, e)
        }

        /** The user name's lookup: an unknown name is refused before the password is tried. */
        @JvmStatic
        fun forwardUserQuery(username: String, activity: ParseRegisterActivity, callback: (Int, String?) -> Unit,
                             users: List<*>?, e: ParseException?) {
            // The password is taken and cleared before any branch, so it does not remain for a
            // later login whatever the lookup gives.
            val password = activity.pendingPassword
            activity.pendingPassword = null
            when {
                e != null -> report(callback, e)
                // A name with no account fails here with USERNAME_MISSING, and no password is
                // sent.
                users.isNullOrEmpty() ->
                    callback(ParseException.USERNAME_MISSING, activity.getString(StringResourceIds.message_user_name_not_exist))
                else -> ParseUser.logInInBackground(username, password, LogInHandler(activity, users, username, callback))
            }
        }

        // Only the exception decides the result.
        @JvmStatic
        fun loginCallback(activity: ParseRegisterActivity, users: List<*>?, username: String, callback: (Int, String?) -> Unit,
                          user: ParseUser?, e: ParseException?) = report(callback, e)

        @JvmStatic
        fun logoutCallback(activity: ParseRegisterActivity, callback: (Int, String?) -> Unit, e: ParseException?) =
            report(callback, e)

        @JvmStatic
        fun passwordResetCallback(activity: ParseRegisterActivity, callback: (Int, String?) -> Unit, e: ParseException?) =
            report(callback, e)
    }
}
