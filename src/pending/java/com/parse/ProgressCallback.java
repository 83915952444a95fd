/*
 * Public callback whose done receives percent done as an Integer, which may be null.
 */
package com.parse;

public interface ProgressCallback {
  public void done(Integer percentDone);
}
