/*
 * Copies a collection into an array and treats its size only as an estimate, so elements added or
 * removed during iteration are still handled. a always returns an Object array. b fills the
 * caller's array when it is large enough and otherwise allocates one with the same component type.
 * Both grow by about 1.5x when more elements appear than expected and trim when fewer appear.
 */
package kotlin.jvm.internal

object h_2 {
    /**
     * Shared zero-length array that a returns for any empty collection.
     */
    private val a: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        // Estimate size of array; be prepared to see more or fewer elements
        var r: Array<Any?> = a
        val it: Iterator<*>? = if (collection.size == 0) null else collection.iterator()
        if (it == null || it.hasNext().not()) return r
        var i = 0
        r = arrayOfNulls(collection.size)
        while (true) {
            r[i++] = it.next()
            if (i == r.size) {
                // Need to grow r
                if (it.hasNext()) {
                    // Grows by about half: i=10 gives (31) ushr 1 = 15. If the arithmetic
                    // overflows, newCap is no larger than i and the cap below applies.
                    var newCap = (i * 3 + 1) ushr 1
                    if (newCap <= i) {
                        // Prevent implicit overflow
                        newCap = Integer.MAX_VALUE - 2
                        if (i >= newCap) {
                            throw OutOfMemoryError()
                        }
                    }
                    r = r.copyOf(newCap)
                } else {
                    break
                }
            } else if (it.hasNext().not()) {
                // Trim to the number of elements read
                r = r.copyOf(i)
                break
            }
        }

        return r
    }

    @JvmStatic
    fun b(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        // Estimate size of array; be prepared to see more or fewer elements
        var r = a
        val size = collection.size
        val it: Iterator<*>? = if (size == 0) null else collection.iterator()
        if (it == null || it.hasNext().not()) {
            if (r.isNotEmpty()) {
                // An empty collection returns the caller's own array, with a null marker at index
                // 0 if the array has room.
                r[0] = null // null-terminate
            }
            return r
        }
        var i = 0
        val cls = r::class.java

        r = if (size <= r.size) {
            r
        } else {
            // Reflection keeps the caller's element type, so a String array argument yields a
            // String array result.
            java.lang.reflect.Array.newInstance(cls.componentType, size) as Array<Any?>
        }
        while (true) {
            r[i++] = it.next()
            if (i == r.size) {
                // Need to grow r
                if (it.hasNext()) {
                    var newCap = (i * 3 + 1) ushr 1
                    if (newCap <= i) {
                        // Prevent implicit overflow
                        newCap = Integer.MAX_VALUE - 2
                        if (i >= newCap) {
                            throw OutOfMemoryError()
                        }
                    }
                    r = r.copyOf(newCap)
                } else {
                    break
                }
            } else if (it.hasNext().not()) {
                // When the caller's array had spare slots, a null right after the last element
                // marks the end; an array allocated here is trimmed instead.
                if (r === a) {
                    a[i] = null // null-terminate
                } else {
                    r = r.copyOf(i)
                }
                break
            }
        }

        return r
    }
}
