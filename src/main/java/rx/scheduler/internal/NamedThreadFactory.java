/*
 * A ThreadFactory whose own AtomicLong value counts the threads it makes, naming each one prefix-N
 * starting from 1.
 */
package rx.scheduler.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes daemon threads named prefix-1, prefix-2, … with the given priority.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;

    public NamedThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet keeps the numbers unique across threads; for example, prefix "io" gives
        // io-1 and then io-2.
        Thread t = new Thread(r, prefix + "-" + incrementAndGet());
        t.setPriority(priority);
        // Daemon threads do not keep the JVM running.
        t.setDaemon(true);
        return t;
    }
}
