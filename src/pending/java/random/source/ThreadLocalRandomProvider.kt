package random.source

import java.util.Random

/**
 * Provides a [Random] instance with ThreadLocal.
 */
class ThreadLocalRandomProvider : RandomProvider() {
  private val threadLocal = RandomThreadLocal()
  /**
   * Each call asks the holder again instead of caching a Random here.
   */
  override fun getRandom(): Random {
    return threadLocal.get()
  }
}
