package com.mapbox.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Defines logging interface which accepts messages and logs them.
 */
public interface LogWriterBackend {
  /**
   * Logs a message.
   *
   * @param level     log message level.
   * @param category  short category string of the message.
   * @param message   human-readable log message text.
   */
  public void writeLog(@NonNull LoggingLevel level, @NonNull String category, @Nullable String message);
}
