/*
 * A single-method interface, so a Kotlin lambda can stand in for it.
 */
package util

/** Something to do once the user confirms it. */
fun interface Action {
    fun perform()
}
