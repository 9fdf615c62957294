@file:JvmName("c_2")

package b.a.l1

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Any exception while building the handler leaves this null rather than failing file
 * initialisation.
 */
private val mainHandler: HandlerDispatcher? = runCatching {
    a(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

/**
 * With async false this is a plain Handler on the given looper.
 */
fun a(looper: Looper, async: Boolean): Handler {
    if (!async) {
        return Handler(looper)
    }
    // On API 28 and later the public createAsync factory is used.
    return if (Build.VERSION.SDK_INT >= 28) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else try {
        // Below API 28 the hidden three-argument constructor, with async true, is tried.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType,
        ).newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        Handler(looper)
    }
}
