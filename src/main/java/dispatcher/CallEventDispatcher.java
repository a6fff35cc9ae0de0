package dispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import eventbus.BusEvent;
import eventbus.EventSubscriber;

/**
 * Hands BusEvents to the subscribers of their action, and keeps the services each process
 * registers by interface.
 */
public class CallEventDispatcher {
    private static final Map<Class<?>, Object> sServices = new ConcurrentHashMap<>();
    private static final Map<String, List<EventSubscriber>> sSubscribers = new HashMap<>();
    private static final List<EventSubscriber> sListeners = new ArrayList<>();

    public static <T> void registerService(Class<T> type, T service) {
        sServices.put(type, service);
    }

    /** A listener that is an EventSubscriber receives the events of every action. */
    public static synchronized void registerListener(Object listener) {
        if (listener instanceof EventSubscriber && !sListeners.contains(listener)) {
            sListeners.add((EventSubscriber) listener);
        }
    }

    public static synchronized void register(String action, EventSubscriber subscriber) {
        List<EventSubscriber> list = sSubscribers.get(action);
        if (list == null) {
            list = new ArrayList<>();
            sSubscribers.put(action, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    /** Drops the subscriber from every action. */
    public static synchronized void unregister(EventSubscriber subscriber) {
        for (List<EventSubscriber> list : sSubscribers.values()) {
            list.remove(subscriber);
        }
        sListeners.remove(subscriber);
    }

    /** Delivers the event on the calling thread. */
    public static void dispatch(BusEvent event) {
        List<EventSubscriber> targets;
        synchronized (CallEventDispatcher.class) {
            targets = new ArrayList<>(sListeners);
            List<EventSubscriber> list = sSubscribers.get(event.getAction());
            if (list != null) {
                targets.addAll(list);
            }
        }
        for (EventSubscriber subscriber : targets) {
            subscriber.onEvent(event);
        }
    }
}
