/*
 * Holds the Future of scheduled work in this AtomicReference and lets any thread cancel it through
 * dispose. Two sentinel tasks, CANCELLED and DISPOSED, mark end states: once either is stored,
 * isDisposed returns true and setFuture stores nothing more, and with DISPOSED it cancels the late
 * future it was given.
 */
package rx.scheduler.internal;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

/**
 * Common base class for storing and canceling a running future.
 */
public abstract class AbstractFutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    /**
     * These placeholder tasks never run and are only compared by identity.
     */
    public static final FutureTask<Void> CANCELLED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable task;

    public Thread runner;

    public AbstractFutureDisposable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void dispose() {
        Future<?> current = get();
        // The compare-and-set lets only one of several racing dispose calls swap in DISPOSED and
        // cancel the old future; null means no future was set yet.
        if (current != CANCELLED && current != DISPOSED && compareAndSet(current, DISPOSED)) {
            if (current != null) {
                // Interrupts only when the cancel comes from a thread other than runner, so work
                // that disposes itself is not interrupted.
                current.cancel(runner != Thread.currentThread());
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> current = get();
        return current == CANCELLED || current == DISPOSED;
    }

    public final void setFuture(Future<?> f) {
        for (;;) {
            Future<?> current = get();
            if (current == CANCELLED) {
                return;
            }
            if (current == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(current, f)) {
                return;
            }
        }
    }
}
