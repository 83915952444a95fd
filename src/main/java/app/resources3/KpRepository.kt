package app.resources3

/** The aurora forecast's state that a plan keeps: which hemisphere's oval is shown. */
object KpRepository {
    private val listeners = ArrayList<() -> Unit>()

    /** The southern hemisphere's aurora is shown, else the northern one's; the listeners hear of a change. */
    var south = false
        set(value) {
            if (field == value) return
            field = value
            listeners.forEach { it() }
        }

    @JvmStatic
    fun getInstance(): KpRepository = this

    /** Calls listener when what the Kp bars show changes (the date/time slider redraws them). */
    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }
}
