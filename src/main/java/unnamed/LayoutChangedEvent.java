package unnamed;

/**
 * The app's layout setting changed, so the main screen is started again in the new layout.
 */
public final class LayoutChangedEvent {
}
