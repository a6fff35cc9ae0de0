package popup;

import android.app.Activity;

/** A PopupMenu shown at a place on the screen, as the room index names it. */
public class ActionPopup extends PopupMenu {

    protected ActionPopup(Builder builder) {
        super(builder);
    }

    /** Builds an ActionPopup. */
    public static class Builder extends PopupMenu.Builder {

        @Override
        public Builder setActivity(Activity activity) {
            super.setActivity(activity);
            return this;
        }

        @Override
        public Builder addItem(PopupItem item) {
            super.addItem(item);
            return this;
        }

        @Override
        public ActionPopup build() {
            return new ActionPopup(this);
        }
    }
}
