package com.mapbox.common.module;

/**
 * Loads shared library.
 */
public interface LibraryLoader {
  /**
   * Load shared library with given name.
   *
   * @param name name of the native library
   */
  void load(String name);
}
