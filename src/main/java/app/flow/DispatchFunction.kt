package app.flow

import account.AccountResultCallback
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.jvm.internal.Lambda
import media.MediaType
import storage.ErrorState
import storage.FabClickListener

/**
 * One class serves several unrelated callbacks, and kind picks the branch. Each kind expects
 * target to be a specific type, so a mismatch fails with ClassCastException at call time.
 */
class DispatchFunction(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun onError(cause: Throwable?) {
        when (kind) {
            5 -> {
                if (cause != null) {
                    (target as FabClickListener).state.setValue(ErrorState(cause))
                }
                // Removal happens under the shared lock even when cause is null, so the path is
                // freed on both success and failure.
                synchronized(FabClickListener.lock) {
                    FabClickListener.activePaths.remove((target as FabClickListener).getFile().absolutePath)
                }
            }
            9 -> (target as AccountResultCallback).complete()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val list = target as List<*>
            // Each element is invoked in list order with the same argument, and the first one that
            // throws stops the rest.
            for (i in list.indices) {
                (list[i] as (Any?) -> Any?)(p1)
            }
            Unit
        }
        3 -> {
            MediaType.throwOnFailure(p1)
            // Always ends in a NullPointerException.
            throw NullPointerException()
        }
        5 -> {
            onError(p1 as Throwable?)
            Unit
        }
        6 -> {
            val line = p1 as String
            (target as String) + line
        }
        7 -> {
            val range = p1 as IntRange
            (target as CharSequence).substring(range)
        }
        8 -> {
            val exception = p1 as Throwable
            val transform = target as (Throwable) -> Throwable
            kotlin.runCatching {
                val newThrowable = transform(exception)
                // The transformed throwable is kept only if its message matches the original
                // message or the original's toString(). Otherwise, or if transform throws, the
                // result is null.
                if (exception.message == newThrowable.message || newThrowable.message == exception.toString()) newThrowable
                else null
            }.getOrNull()
        }
        9 -> {
            onError(p1 as Throwable?)
            Unit
        }
        else -> {
            onError(p1 as Throwable?)
            Unit
        }
    }
}
