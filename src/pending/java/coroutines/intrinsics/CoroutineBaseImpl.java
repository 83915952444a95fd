/*
 * Exposes the COROUTINE_SUSPENDED marker through a static getter that subclasses inherit.
 */
package coroutines.intrinsics;

abstract class CoroutineBaseImpl extends ElevationData {
    public static Object getCoroutineSuspended() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
