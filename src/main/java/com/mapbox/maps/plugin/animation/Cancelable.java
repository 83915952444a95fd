package com.mapbox.maps.plugin.animation;

/**
 * Provides a mechanism for cancelling an in-progress operation.
 */
public interface Cancelable {

  /**
   * Cancels an in-progress operation.
   */
  void cancel();
}
