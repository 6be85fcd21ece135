// Stand-in for Anko Commons (org.jetbrains.anko, async helpers): only the members this app calls; not the library's code.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handed to a [doAsync] block. It holds the receiver of doAsync weakly, so a block that outlives
 * its receiver (an Activity, a callback) does not keep it alive; [uiThread] then skips its work.
 */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** Background threads for [doAsync]: daemon threads, created on demand and reused. */
internal object AnkoBackground {
    private val count = AtomicInteger()
    val executor: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { r ->
        Thread(r, "anko-async-" + count.incrementAndGet()).apply { isDaemon = true }
    })
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}

/**
 * Runs [task] on a background thread with an [AnkoAsyncContext] that holds this receiver weakly.
 * A throwable from the task goes to [exceptionHandler] when one is given, and is printed
 * otherwise; it never reaches the caller's thread.
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return AnkoBackground.executor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            if (exceptionHandler != null) exceptionHandler(thr) else thr.printStackTrace()
        }
    }
}

/**
 * Runs [f] with the doAsync receiver on the main thread: directly when already there, posted to
 * the main looper otherwise. Returns false, and runs nothing, when the receiver has been
 * garbage-collected; the reference is checked again when the posted block runs.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        AnkoBackground.mainHandler.post {
            val current = weakRef.get()
            if (current != null) f(current)
        }
    }
    return true
}
