package rx.scheduler.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A worker on one thread of its own. Disposing the worker stops the thread and every task it holds.
 */
public final class NewThreadWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public NewThreadWorker(ThreadFactory threadFactory) {
        executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        DirectTask task = new DirectTask(RxJavaPlugins.onSchedule(run));
        task.setFuture(delay <= 0L ? executor.submit(task) : executor.schedule(task, delay, unit));
        return task;
    }

    /** A period of zero or less runs the task again as soon as it ends, until it is disposed. */
    @Override
    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        if (disposed || period > 0L) {
            return disposed ? EmptyDisposable.INSTANCE : super.schedulePeriodically(run, initialDelay, period, unit);
        }
        SchedulerRunnableTask task = new SchedulerRunnableTask(RxJavaPlugins.onSchedule(run), executor);
        task.setFirstFuture(initialDelay <= 0L ? executor.submit(task) : executor.schedule(task, initialDelay, unit));
        return task;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /** Runs its task once on the worker's thread; disposing it cancels the task. */
    static final class DirectTask extends AbstractFutureDisposable implements Callable<Void> {
        DirectTask(Runnable task) {
            super(task);
        }

        @Override
        public Void call() {
            runner = Thread.currentThread();
            try {
                task.run();
            } finally {
                runner = null;
                lazySet(CANCELLED);
            }
            return null;
        }
    }
}
