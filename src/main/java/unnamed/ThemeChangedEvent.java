package unnamed;

/** Posted on the event bus when the theme or the screen configuration changes. */
public final class ThemeChangedEvent {
}
