package app.spatial

import app.geo.BoundingBox
import app.geometry.Point2

/**
 * Point quadtree: each item is stored at a single point, and leaves split into four once they hold
 * more than MAX_ITEMS.
 */
class QuadTree {
    /**
     * An item to be inserted into the [QuadTree]
     */
    interface Item {
        val bounds: Point2
    }

    private val bounds: BoundingBox // world-space rectangle covered by this node
    private val depth: Int

    private var children: MutableList<QuadTree>? =
        null // created on split; holds exactly 4 child nodes when non-null

    private var items: MutableList<Item>? =
        null // used for leaf nodes; holds items directly when not split

    /**
     * Constructs the root of a tree covering the given world bounds.
     *
     * @param left   minimum X of the world
     * @param right  maximal X of the world
     * @param top    minimum Y of the world
     * @param bottom maximal Y of the world
     */
    constructor(left: Double, right: Double, top: Double, bottom: Double) {
        bounds = BoundingBox(left, right, top, bottom)
        depth = 0
    }

    /**
     * Constructs the root of a tree covering the given world bounds.
     *
     * @param bounds bounds of the world
     */
    constructor(bounds: BoundingBox) {
        this.bounds = bounds
        depth = 0
    }

    /**
     * Constructs a child node (recursively) with explicit bounds and depth.
     */
    private constructor(left: Double, right: Double, top: Double, bottom: Double, depth: Int) {
        bounds = BoundingBox(left, right, top, bottom)
        this.depth = depth
    }


    /**
     * The caller must already have checked that the point lies within this node's bounds; inside a
     * node, routing never re-checks it.
     */
    private fun insert(px: Double, py: Double, item: Item) {
        // If we've already split, route to the appropriate child quadrant recursively.
        children?.let {
            // Points exactly on a midline go to the higher quadrant, because the comparisons are
            // strict less-than.
            if (py < bounds.midY) {
                if (px < bounds.midX) it[0].insert(px, py, item) // low X, low Y
                else it[1].insert(px, py, item) // high X, low Y
            } else {
                if (px < bounds.midX) it[2].insert(px, py, item) // low X, high Y
                else it[3].insert(px, py, item) // high X, high Y
            }
            return
        }

        // Leaf: append the item and split if we exceeded capacity and can still subdivide.
        if (items == null) items = ArrayList()
        items!!.add(item)
        // At MAX_DEPTH a leaf stops splitting and keeps growing, so many identical points cannot
        // recurse without end.
        if (items!!.size > MAX_ITEMS && depth < MAX_DEPTH) split()
    }

    /**
     * Recursively walks the tree and appends intersecting items into the provided collection.
     *
     * For leaves: if the query fully contains this leaf's bounds, all items are added in bulk;
     * otherwise each item's point is tested individually against the query region.
     */
    private fun collect(queryBounds: BoundingBox, out: MutableCollection<Item>) {
        // Whole subtrees outside the query are skipped.
        if (!bounds.intersects(queryBounds)) return

        children?.let {
            for (c in it) c.collect(queryBounds, out)
            return
        }

        if (items != null) {
            // When the query covers the whole leaf, per-item point tests are skipped.
            if (queryBounds.containsBox(bounds)) {
                out.addAll(items!!)
            } else {
                for (it in items!!) if (queryBounds.containsPoint(it.bounds)) out.add(it)
            }
        }
    }

    /**
     * Splits a full leaf into four equal child quadrants and reinserts existing items.
     *
     * The new quadrants follow the order: low X/low Y (0), high X/low Y (1),
     * low X/high Y (2), high X/high Y (3).
     */
    private fun split() {
        // Child order must match the index routing in insert: 0 and 1 are below midY, 2 and 3
        // above, and even indices lie left of midX.
        children = mutableListOf(
            QuadTree(bounds.west, bounds.midX, bounds.south, bounds.midY, depth + 1),
            QuadTree(bounds.midX, bounds.east, bounds.south, bounds.midY, depth + 1),
            QuadTree(bounds.west, bounds.midX, bounds.midY, bounds.north, depth + 1),
            QuadTree(bounds.midX, bounds.east, bounds.midY, bounds.north, depth + 1)
        )
        // Reinsert current items into their appropriate child
        val it = items!!
        // Items is cleared before reinsertion; since children now exist, each item is routed down
        // instead of being added back here.
        items = null
        for (item in it) {
            val p = item.bounds
            insert(p.x, p.y, item)
        }
    }

    /**
     * Adds an item to the tree if its point lies within the root bounds.
     *
     * Items outside the initial world bounds are rejected (not stored).
     */
    fun add(item: Item?) {
        // A null item fails here with an exception rather than being ignored.
        val p = item!!.bounds
        // Points outside the root bounds are dropped silently.
        if (bounds.contains(p.x, p.y)) insert(p.x, p.y, item)
    }

    /**
     * Returns all items whose points lie within the provided rectangle.
     *
     * Results are gathered from all overlapping leaf nodes.
     */
    fun search(searchBounds: BoundingBox): Collection<Item> {
        val out = ArrayList<Item>()
        collect(searchBounds, out)
        return out
    }

    companion object {
        /**
         * A leaf splits on its 51st item.
         */
        private const val MAX_ITEMS = 50
        private const val MAX_DEPTH = 40
    }
}
