package com.mapbox.common;

/**
 * Interface callback that provides boolean result.
 */
public interface ResultCallback {
  /**
   * Receives the result.
   *
   * @param result passes over the boolean result
   */
  public void run(boolean result);
}
