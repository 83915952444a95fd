package coroutines.intrinsics;

// Public entry point for the static helpers declared in its base classes.
public abstract class CoroutineIntrinsics extends CoroutineBaseImpl {
}
