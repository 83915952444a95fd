/*
 * Holds a constellation's catalog index, short name, line index array and an outline list that is
 * set only through setOutline after construction. The init block turns the RA and Dec text, each a
 * signed whole part then minutes separated by a space, into decimal values stored in the inherited
 * brightness and altitude fields.
 */
package astro

class Constellation(index: Int, cIndex: Int, shortName: String, name: String, ra: String, dec: String, lines: IntArray) :
    CelestialBody() {
    private var outline: MutableList<*>? = null
    private var lineIndices: IntArray
    private var catalogIndex: Int = 0
    private var shortName: String

    private fun isNegative(str: String): Boolean {
        return str.startsWith("-")
    }

    private fun stripSign(str: String): String {
        var unsigned = str
        if (str.startsWith("+") || str.startsWith("-")) {
            unsigned = str.substring(1)
        }
        return unsigned
    }

    fun getCatalogIndex(): Int {
        return this.catalogIndex
    }

    fun getOutline(): MutableList<*>? {
        return this.outline
    }

    fun setOutline(outline: MutableList<*>?) {
        this.outline = outline
    }

    fun getLineIndices(): IntArray {
        return this.lineIndices
    }

    init {
        this.index = index
        this.catalogIndex = cIndex
        this.shortName = shortName
        this.name = name
        val toBrightness = ra.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        val brightness = if (isNegative(toBrightness.get(0))) -1.0 else 1.0
        // The sign comes from the text rather than the parsed number, so "-0 30" still gives -0.5;
        // "-05 30" gives -1 × (5 + 30/60) = -5.5.
        this.brightness = brightness * (stripSign(toBrightness.get(0)).toInt().toDouble() + toBrightness.get(1).toDouble() / 60.0)
        val toAltitude = dec.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        this.altitude = (if (isNegative(toAltitude[0])) -1.0 else 1.0) * (stripSign(toAltitude[0]).toInt() + toAltitude[1].toDouble() / 60.0)
        this.lineIndices = lines
    }
}
