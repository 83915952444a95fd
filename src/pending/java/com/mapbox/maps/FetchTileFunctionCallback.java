package com.mapbox.maps;

import androidx.annotation.NonNull;

/**
 * Callback receiving the tile to fetch.
 */
public interface FetchTileFunctionCallback {
 /**
  * Receives the ID of one tile to fetch; the ID is annotated non-null.
  */
 void run(@NonNull CanonicalTileID canonicalTileID);
}
