package app.resources3

/** The aurora forecast's state that a plan keeps: which hemisphere's oval is shown. */
object KpRepository {
    /** The southern hemisphere's aurora is shown, else the northern one's. */
    var south = false
}
