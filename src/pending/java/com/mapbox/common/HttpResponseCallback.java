package com.mapbox.common;

import androidx.annotation.NonNull;

/**
 * Generic http response callback.
 */
public interface HttpResponseCallback {
  /**
   * The function will be called once {@link HttpResponse} is available.
   *
   * @param response network response.
   */
  void run(@NonNull HttpResponse response);
}
