/*
 * Holds the selected object's category, whose label is its only data.
 */
package model

/** The target page's selected object, named by its category's label (the view finder marks and names it). */
class TargetItem(val category: Category) {
    class Category(val label: String)
}
