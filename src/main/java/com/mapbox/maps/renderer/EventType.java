package com.mapbox.maps.renderer;

/**
 * Types of renderer events.
 */
public enum EventType {
  /**
   * Declaration order sets ordinal(), so reordering these changes any ordinal-based values.
   */
  SDK,
  OTHER,
  DESTROY_RENDERER;
}
