package messaging;

import io.rong.imlib.model.Message;

/**
 * Told about each message that reaches the message module.
 */
public interface MessageListener {
    /** history is true for a message loaded from the history rather than one that was just sent or received. */
    void onMessage(Message message, boolean history);
}
