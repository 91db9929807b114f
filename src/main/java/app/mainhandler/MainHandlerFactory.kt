/*
 * Builds a Handler on the main looper whose messages are asynchronous where the platform allows,
 * and when the object is first initialized, tries to wrap one such handler in a MainHandler.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

object MainHandlerFactory
{
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure while creating the handler is swallowed
        val mainHandlerResult: Result<MainHandler?> = runCatching {
            MainHandler(
                createMainHandler(Looper.getMainLooper()),
            )
        }

        val mainHandler: MainHandler? = mainHandlerResult.getOrNull()
    }


    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createMainHandler(looper: Looper): Handler
    {
        // From API 28, the public static Handler.createAsync is looked up by reflection and called
        // with a null receiver.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            // Older levels try the hidden (Looper, Callback, boolean) constructor with async set
            // to true; if it is absent, a plain Handler with synchronous messages is returned.
            try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
