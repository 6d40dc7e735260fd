package `in`.calvaria.mesanger.network

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Holds three executors: one disk thread so disk work runs in order, three network threads, and
 * the main thread.
 */
class AppExecutors private constructor(
        private val diskIO: Executor,
        private val networkIO: Executor,
        private val mainThread: Executor
) {
    fun diskIO(): Executor = diskIO

    fun mainThread(): Executor = mainThread

    fun networkIO(): Executor = networkIO

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posts rather than running inline, so the command waits for a later main-loop pass
            // even when called on the main thread.
            mainThreadHandler.post(command)
        }
    }

    companion object {
        private var sInstance: AppExecutors? = null
        private val LOCK = Any()
        /**
         * Creates the instance once, on first read, and returns that same instance on later reads.
         */
        val instance: AppExecutors?
            get() {
                if (sInstance == null) {
                    synchronized(LOCK) {
                        // Re-check under the lock so concurrent callers share one instance
                        if (sInstance == null) {
                            AppExecutors(
                                    Executors.newSingleThreadExecutor(),
                                    Executors.newFixedThreadPool(3),
                                    MainThreadExecutor()).also { sInstance = it }
                        }
                    }
                }
                return sInstance
            }
    }
}
