/*
 * Runs a Runnable again and again on an ExecutorService: each call runs the task once, then
 * submits itself again and stores that submission in secondFuture. firstFuture holds the future of
 * the first submission, set by the caller. dispose marks both slots with the DONE_FUTURE sentinel
 * and cancels whatever they held. A setter that later finds the sentinel cancels the future it was
 * given instead of storing it, which ends the cycle. If the task throws, the error goes to
 * RxJavaPlugins.onError and nothing more is submitted.
 */
package rx.scheduler.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

/**
 * A Callable wrapping a runnable that keeps track of the runner thread and end state
 * and supports racy cancellations or replacement of the runner Future.
 */
public final class SchedulerRunnableTask implements Callable<Void>, Disposable {
    public final Runnable task;
    public final AtomicReference<Future<?>> firstFuture;
    public final AtomicReference<Future<?>> secondFuture;
    public final ExecutorService executor;

    /**
     * The thread currently inside call, or null; a cancel made from this same thread does not
     * interrupt it.
     */
    public Thread runner;

    public SchedulerRunnableTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.firstFuture = new AtomicReference<Future<?>>();
        this.secondFuture = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    public void setFirstFuture(Future<?> future) {
        for (;;) {
            Future<?> a = firstFuture.get();
            if (a == DONE_FUTURE) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (firstFuture.compareAndSet(a, future)) {
                return;
            }
        }
    }

    public void setSecondFuture(Future<?> future) {
        for (;;) {
            Future<?> a = secondFuture.get();
            if (a == DONE_FUTURE) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (secondFuture.compareAndSet(a, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // getAndSet marks each slot done before cancelling, so any future set afterwards is
        // cancelled by its setter; firstFuture, which isDisposed reads, is marked first.
        Future<?> a = firstFuture.getAndSet(DONE_FUTURE);
        if (a != null && a != DONE_FUTURE) {
            a.cancel(runner != Thread.currentThread());
        }
        Future<?> b = secondFuture.getAndSet(DONE_FUTURE);
        if (b != null && b != DONE_FUTURE) {
            b.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        return firstFuture.get() == DONE_FUTURE;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
            // If dispose already ran, this new submission is cancelled at once; runner still
            // equals this thread, so that cancel does not interrupt it.
            setSecondFuture(executor.submit(this));
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    /**
     * A sentinel task that never runs; it is only compared by identity.
     */
    public static final FutureTask<Void> DONE_FUTURE = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
}
