package app.camera

/**
 * Parsing helpers for color strings (hex #RRGGBB or #AARRGGBB).
 */
object ColorCodec {

    /**
     * Parses a hexadecimal color string with a leading '#' and returns an ARGB int.
     * Accepts #RRGGBB (alpha assumed 0xFF) or #AARRGGBB.
     */
    fun parseColor(colorString: String): Int {
        // Assumes colorString = "#RRGGBB" or "#AARRGGBB"
        if (colorString[0] != '#') {
            throw IllegalArgumentException("Unknown color")
        }
        // Non-hex text throws NumberFormatException here, before the length is checked.
        val color = colorString.substring(1).toLong(16)
        return if (colorString.length == 7) {
            // Set the alpha value
            (color.toInt() or 0x00000000ff000000L.toInt()).toInt()
        } else if (colorString.length == 9) {
            // Keeps the low 32 bits, so "#80FFFFFF" becomes 0x80FFFFFF, a negative Int.
            color.toInt()
        } else {
            throw IllegalArgumentException("Unknown color")
        }
    }
}
