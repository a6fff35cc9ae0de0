package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a background thread.
 */
public class AsyncRunner {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static Handler sHandler;

    private static synchronized Handler handler() {
        if (sHandler == null || sHandler.getLooper() != Looper.getMainLooper()) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    /** Runs on the main thread in a later loop. */
    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    /** Runs at once when called on the main thread, else in its next loop. */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /** Drops a runnable posted to the main thread that has not run yet. */
    public static void remove(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
