package com.mapbox.maps.renderer;

import androidx.annotation.WorkerThread;

/**
 * Callback that receives the approximate frames per second (FPS).
 */
public interface OnFpsChangedListener {

  /**
   * Called with the approximate frames per second (FPS).
   *
   * @param fps frames per second
   */
  @WorkerThread
  void onFpsChanged(double fps);
}
