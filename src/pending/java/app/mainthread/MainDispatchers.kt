/*
 * Builds Handlers for a Looper and creates the main-thread dispatcher from one. mainDispatcher
 * wraps an async handler on the main looper in ElevationService, and any failure during creation
 * leaves it null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.Volatile

object MainDispatchers {

    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class,
            InvocationTargetException::class)
    /**
     * On P and later, createAsync is called through reflection. Below P, the hidden constructor is
     * used with async set to true, and only its absence falls back to a plain Handler. Other
     * reflection exceptions propagate to the caller.
     */
    fun createHandler(looper: Looper, isAsync: Boolean): Handler = if (isAsync) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
        } else {
            try {
                Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                        .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async.
                Handler(looper)
            }
        }
    } else {
        Handler(looper)
    }

    /**
     * Dispatcher bound to the main looper, or null if it could not be created.
     */
    @JvmField
    val mainDispatcher: MainDispatcher? = runCatching {
        ElevationService(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null
}
