package popup;

/** One entry of a popup menu: its title and what a tap on it does. */
public class PopupItem {
    public String title;
    public Runnable action;
}
