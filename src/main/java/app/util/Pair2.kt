package app.util

/** A pair of values; the callers' name for [Pair]. */
typealias Pair2<A, B> = Pair<A, B>
