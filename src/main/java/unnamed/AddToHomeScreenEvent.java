package unnamed;

/** Posted on the event bus by the menus to add the current page to the home screen. */
public final class AddToHomeScreenEvent {
}
