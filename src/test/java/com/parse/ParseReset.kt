/*
 * Clears static Parse state that outlives a test: the eventually queue and both plugin registries.
 */
package com.parse

/** Robolectric makes a new Application for each test; Parse is set up again for it. */
object ParseReset {
    fun reset() {
        Parse.eventuallyQueue = null
        ParseCorePlugins.getInstance().reset()
        ParsePlugins.reset()
    }
}
