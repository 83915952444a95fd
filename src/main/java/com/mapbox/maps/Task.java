package com.mapbox.maps;

/**
 * A unit of work to run.
 */
public interface Task {
 /**
  * Performs the work; it takes no input and returns no result.
  */
 void run();
}
