package app.util

/** A callback with no arguments and no result. */
typealias Action = () -> Unit
