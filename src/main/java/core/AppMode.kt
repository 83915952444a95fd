/*
 * FREE has ordinal 0 and PREMIUM 1; currentMode() returns MainActivity's int, which is compared
 * with these ordinals.
 */
package core

import com.dorvodor.photographertools.common.MainActivity

/** The app's edition mode (MainActivity.currentMode, by ordinal): the free or the premium edition. */
enum class AppMode {
    FREE,
    PREMIUM;

    companion object {
        @JvmStatic
        fun currentMode(): Int = MainActivity.currentMode
    }
}
