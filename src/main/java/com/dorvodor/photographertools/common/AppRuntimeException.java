/*
 * Unchecked exception that declares nothing; its only constructor takes no arguments, so instances
 * carry no message.
 */
package com.dorvodor.photographertools.common;

public final class AppRuntimeException extends RuntimeException {}
