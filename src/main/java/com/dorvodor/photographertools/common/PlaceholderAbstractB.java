/*
 * Abstract class with no members, so it only names a type.
 */
package com.dorvodor.photographertools.common;

public abstract class PlaceholderAbstractB { }
