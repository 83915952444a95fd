/*
 * Returns the calling thread's own ThreadLocalRandom generator on each call.
 */
package random.threadlocal

import java.util.Random
import random.source.RandomProvider

class CurrentThreadRandomProvider : RandomProvider() {
  override fun getRandom(): Random {
    return java.util.concurrent.ThreadLocalRandom.current()
  }
}
