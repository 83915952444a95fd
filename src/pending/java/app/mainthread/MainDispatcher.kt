package app.mainthread

import i8.e2
import i8.u0_2

/**
 * Base type of the main-thread dispatcher.
 */
sealed class MainDispatcher : e2(), u0_2
