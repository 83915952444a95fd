package com.google.android.gms.common.util;

/**
 * Annotation indicating that a field or method was given greater visibility
 * than originally intended so that it can be used in tests.
 */
public @interface VisibleForTesting {

}
