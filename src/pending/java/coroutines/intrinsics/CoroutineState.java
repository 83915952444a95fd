package coroutines.intrinsics;

import enums.EnumEntries;
import enums.EnumEntriesKt;

/**
 * COROUTINE_SUSPENDED is the constant that getCoroutineSuspended hands out.
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
