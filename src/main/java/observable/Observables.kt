/*
 * Builds a property delegate from Delegates.observable that hands each change's old and new value
 * to a callback.
 */
package observable

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

object Observables {

    @JvmStatic
    fun observe(initialValue: Any?, onChange: (Any?, Any?) -> Unit) = Delegates.observable(initialValue) {
            _: KProperty<*>, oldValue: Any?, newValue: Any? ->
        onChange.invoke(oldValue, newValue)
    }

}
