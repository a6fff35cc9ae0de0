/*
 * A Scheduler where each createWorker call builds a NewThreadWorker from the thread factory; the
 * no-argument constructor uses a shared factory that names threads RxNewThreadScheduler.
 */
package rx.scheduler.internal;

import java.util.concurrent.ThreadFactory;

import io.reactivex.Scheduler;

/**
 * Schedules work on a new thread.
 */
public final class NewThreadScheduler extends Scheduler {
    public static final NamedThreadFactory NEW_THREAD_FACTORY;
    static {
        // Reads the rx2.newthread-priority system property, defaulting to normal priority, and
        // clamps it to the thread priority range: 15 becomes MAX_PRIORITY (10) and 0 becomes
        // MIN_PRIORITY (1).
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        NEW_THREAD_FACTORY = new NamedThreadFactory("RxNewThreadScheduler", priority);
    }

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(NEW_THREAD_FACTORY);
    }

    /**
     * @param threadFactory thread factory to use for creating worker threads.
     */
    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
