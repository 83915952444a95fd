/*
 * Names the two views of the main screen as a plain enum.
 */
package app.overlay

/** What the main screen shows (ModeManager's mode): the map, or the offline elevation grids over it. */
enum class ScreenMode {
    Map, OfflineGrids
}
