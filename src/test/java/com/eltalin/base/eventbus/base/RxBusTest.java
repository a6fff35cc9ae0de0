/*
 * Checks that RxBus hands a posted event only to subscribers of its type, and stops once the
 * returned Subscription is unsubscribed. Of "a", 1 and "b", only "a" arrives.
 */
package com.eltalin.base.eventbus.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Subscription;

public class RxBusTest {

    @Test
    public void deliversByTypeUntilUnsubscribed() {
        List<String> got = new ArrayList<>();
        Subscription s = RxBus.getDefault().observerRxBus(String.class, got::add);
        RxBus.getDefault().post("a");
        RxBus.getDefault().post(1);
        s.unsubscribe();
        RxBus.getDefault().post("b");
        assertEquals(List.of("a"), got);
    }
}
