package popup;

/** A popup menu entry, as the room index names it. */
public class ActionItem extends PopupItem {
}
