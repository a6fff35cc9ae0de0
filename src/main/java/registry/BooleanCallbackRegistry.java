/*
 * Keeps one registry of boolean callbacks per owner object, made on the first of(owner) call. The
 * WeakHashMap holds owners weakly, so an owner and its registry can be collected once nothing else
 * references the owner.
 */
package registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Boolean callbacks kept per owner (a screen), dropped with the owner.
 */
public class BooleanCallbackRegistry {
    /**
     * Owners are matched by equals and hashCode, so equal owners share one registry.
     */
    private static final Map<Object, BooleanCallbackRegistry> sRegistries = new WeakHashMap<>();
    private final List<Callback> mCallbacks = new ArrayList<>();

    public interface Callback {
        void onResult(boolean value);
    }

    /**
     * Synchronized on the class, so two threads asking for the same owner get the same registry.
     */
    public static synchronized BooleanCallbackRegistry of(Object owner) {
        BooleanCallbackRegistry registry = sRegistries.get(owner);
        if (registry == null) {
            registry = new BooleanCallbackRegistry();
            sRegistries.put(owner, registry);
        }
        return registry;
    }

    public synchronized void register(Callback callback) {
        mCallbacks.add(callback);
    }
}
