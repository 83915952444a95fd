/*
 * Empty abstract class with no members; it can be extended but not instantiated.
 */
package com.dorvodor.photographertools.common;

public abstract class ReservedBaseW1 {}
