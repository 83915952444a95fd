package app.focus

/** One frame of a focus stack: where it is focused, the near and far limits of its sharp zone. */
data class Measurement(
    val focusDistance: Double,
    val near: Double,
    val far: Double,
    val subjectDepth: Double,
    val index: Int
)
