package com.mapbox.maps;

import androidx.annotation.NonNull;

/**
 * Callback that is notified of map events.
 */
public interface Observer {
 /**
  * Receives each map event; the event argument is annotated non-null.
  */
 void notify(@NonNull Event event);
}
