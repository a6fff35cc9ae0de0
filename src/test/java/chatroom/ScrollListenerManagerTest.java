/*
 * Checks the static listener list of ScrollListenerManager. Adding the same listener twice, or
 * adding null, still notifies that listener once per notify, and a removed listener gets no later
 * calls.
 */
package chatroom;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

public class ScrollListenerManagerTest {

    @After
    public void clear() {
        // The list is static, so it is cleared after each test to keep later tests from seeing
        // earlier listeners.
        ScrollListenerManager.listeners.clear();
    }

    @Test
    public void notifyReachesEachRegisteredListenerOnceUntilRemoved() {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        ScrollListenerManager.ScrollListener a = first::incrementAndGet;
        ScrollListenerManager.ScrollListener b = second::incrementAndGet;
        ScrollListenerManager manager = ScrollListenerManager.getInstance();
        manager.addListener(a);
        manager.addListener(a);
        manager.addListener(b);
        manager.addListener(null);

        manager.notifyScrolled();
        manager.removeListener(b);
        manager.notifyScrolled();

        // a counts 2, once per notify despite being added twice; b counts 1, from the notify
        // before its removal.
        assertEquals(2, first.get());
        assertEquals(1, second.get());
    }
}
