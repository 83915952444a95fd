/*
 * Package-private callback whose done method receives one Throwable of type T.
 */
package com.parse;

interface ParseCallback1<T extends Throwable> {
  public void done(T throwable);
}
