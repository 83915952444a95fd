/*
 * Supplies no licence keys, since both key getters always return null. The user name is the
 * current user's username, or null when getCurrentUser returns null.
 */
package app.common

/**
 * The licence keys of a licensed install. None is made in this build, so UpdateChecker has no
 * primary key and the licence check runs at every start (BaseLicenseActivity).
 */
object LicenseKeyProvider {
    fun getPrimaryKey(): String? = null

    fun getSecondaryKey(): String? = null

    /** The name of the user the app runs for: the signed-in account's, or null. */
    fun getUserName(): String? = app.parse.ParseUtils.getCurrentUser()?.username
}
