/*
 * Abstract source of bounded random ints; its companion object is itself a serializable
 * RandomSource that delegates to one factory-created instance.
 */
package random.source

import app.throwable.RandomFactory
import java.io.Serializable

abstract class RandomSource {
  abstract fun nextInt(bound: Int): Int

  companion object Default : RandomSource(), Serializable {
    private val instance: RandomSource = RandomFactory.DefaultFactory.create()

    override fun nextInt(bound: Int): Int {
      return instance.nextInt(bound)
    }
  }
}
