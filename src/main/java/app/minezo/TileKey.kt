/*
 * Identifies a tile by position, start level and end level, and gives it a compact string key. By
 * default endLevel is level plus 6.
 */
package app.minezo

class TileKey(val tileX: Int, val tileY: Int, val level: Int, val endLevel: Int) {
    constructor(tileX: Int, tileY: Int, level: Int) : this (tileX, tileY, level, level + 6)

    fun toKey(): String {
        // For TileKey(3, 10, 5) the key is "050003000A", and with endLevel 9 it becomes
        // "050003000A09". The end level is appended only when the span is not 6.
        return if (endLevel - level == 6) String.format("%02d%04X%04X", level, tileX, tileY) else String.format("%02d%04X%04X%02d", level, tileX, tileY, endLevel)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TileKey
        if (tileX != other.tileX) return false
        if (tileY != other.tileY) return false
        return level == other.level && endLevel == other.endLevel
    }

    /**
     * Mixes the same four fields that equals compares.
     */
    override fun hashCode(): Int {
        return ((tileX * 31 + tileY) * 31 + level) * 31 + endLevel
    }

    companion object TileKeyCompanion
}
