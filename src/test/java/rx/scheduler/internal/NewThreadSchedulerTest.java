/*
 * Tests NewThreadScheduler's worker on real threads. One test checks that a task runs on a thread
 * named "RxNewThreadScheduler-…", that a delayed task disposed before its delay never runs, and
 * that a disposed worker returns an already-disposed Disposable. The other checks that
 * schedulePeriodically with a zero period still repeats the task, and that it stops once disposed.
 */
package rx.scheduler.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class NewThreadSchedulerTest {

    @Test
    public void runsATaskOnANamedThreadAndADisposedOneNever() throws Exception {
        Scheduler.Worker worker = new NewThreadScheduler().createWorker();
        CountDownLatch ran = new CountDownLatch(1);
        StringBuilder thread = new StringBuilder();
        worker.schedule(() -> {
            thread.append(Thread.currentThread().getName());
            ran.countDown();
        });
        // Waits for at most 5 s, so a task that never runs fails the test instead of hanging it.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(thread.toString().startsWith("RxNewThreadScheduler-"));

        AtomicBoolean late = new AtomicBoolean();
        Disposable delayed = worker.schedule(() -> late.set(true), 200, TimeUnit.MILLISECONDS);
        delayed.dispose();
        assertTrue(delayed.isDisposed());
        // 400 ms is twice the 200 ms delay, which leaves time for the task to have run had dispose
        // not stopped it.
        Thread.sleep(400);
        assertFalse(late.get());

        worker.dispose();
        assertTrue(worker.isDisposed());
        // Once the worker is disposed, schedule hands back a Disposable that is already disposed.
        assertTrue(worker.schedule(() -> late.set(true)).isDisposed());
    }

    @Test
    public void aTaskWithNoPeriodRepeatsUntilDisposed() throws Exception {
        Scheduler.Worker worker = new NewThreadScheduler().createWorker();
        AtomicInteger runs = new AtomicInteger();
        CountDownLatch three = new CountDownLatch(3);
        Disposable task = worker.schedulePeriodically(() -> {
            runs.incrementAndGet();
            three.countDown();
        }, 0, 0, TimeUnit.MILLISECONDS);
        assertTrue(three.await(5, TimeUnit.SECONDS));
        task.dispose();
        assertTrue(task.isDisposed());
        // The first sleep lets a run that was already under way finish. After that, one more run
        // is tolerated in case one had started just as dispose was called: with after = 5, runs
        // may reach 6 but not 7.
        Thread.sleep(50);
        int after = runs.get();
        Thread.sleep(100);
        assertTrue(runs.get() <= after + 1);
        worker.dispose();
    }
}
