package popup;

/** A popup menu entry, as the room list names it. */
public class MenuItem extends PopupItem {
}
