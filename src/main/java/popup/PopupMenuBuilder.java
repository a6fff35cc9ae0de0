package popup;

/** Builds a PopupMenu, as the room list names its builder. */
public class PopupMenuBuilder {

    /** The PopupMenu builder. */
    public static class Builder extends PopupMenu.Builder {
    }
}
