package eventbus;

/**
 * Receives the BusEvents of the actions it registered for with CallEventDispatcher.
 */
public interface EventSubscriber {
    void onEvent(BusEvent event);
}
