/*
 * Declaration order sets the ordinals, Move being 0 and Circle 4; MapOverlay's outline draws
 * nothing for Move.
 */
package app.marker.ui

/**
 * What a drawing on the map makes: Move drags the map and draws nothing; the others draw a
 * polyline, a polygon, a straight line or a circle through the points tapped.
 */
enum class DrawMode {
    Move,
    Polyline,
    Polygon,
    Line,
    Circle
}
