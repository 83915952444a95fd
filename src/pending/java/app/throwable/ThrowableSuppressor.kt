/*
 * Looks up Throwable's addSuppressed and getSuppressed once by reflection, on first use of the
 * holder object. Subclasses can attach a suppressed exception, and the call does nothing when the
 * method is not found. createStrategy returns a new b_2 as c_2 and can be overridden.
 */
package app.throwable

import b8.b_2
import b8.c_2

import java.lang.reflect.Method

abstract class ThrowableSuppressor {

    private object SuppressReflection {
        /**
         * Matches by name and first parameter type among public methods; the value is null when
         * the runtime has no such method.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.firstOrNull() == Throwable::class.java }
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

    /**
     * Adds [exception] to the exceptions suppressed by [cause], when the runtime
     * provides `Throwable.addSuppressed`.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SuppressReflection.addSuppressedMethod != null) {
            SuppressReflection.addSuppressedMethod.invoke(cause, exception)
        }
    }
    open fun createStrategy() : c_2 {
        return b_2()
    }
}
