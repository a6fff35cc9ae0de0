/*
 * Holds an action name and a Bundle of extras. CallEventDispatcher looks up subscribers by
 * getAction, so the action must be set before the event is dispatched.
 */
package eventbus;

import android.os.Bundle;

/**
 * An action name with its extras, as CallEventDispatcher delivers it.
 */
public class BusEvent {
    private String mAction;
    private Bundle mExtras;

    /**
     * Both fields stay null until the setters run.
     */
    public BusEvent() {
    }

    public BusEvent(String action, Bundle extras) {
        mAction = action;
        mExtras = extras;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public void setExtras(Bundle extras) {
        mExtras = extras;
    }
}
