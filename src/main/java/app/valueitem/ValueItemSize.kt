/*
 * A width and height pair in which -1 marks a missing dimension.
 */
package app.valueitem

class ValueItemSize(val width: Int, val height: Int) {

    fun hasHeight(): Boolean {
        // Only -1 counts as missing, so a height of 0, as in defaultConfig, still counts as
        // present.
        return this.height != -1
    }

    fun hasWidth(): Boolean {
        return this.width != -1
    }

    val isValid: Boolean
        get() {
            return hasWidth() && hasHeight()
        }

    companion object
}
