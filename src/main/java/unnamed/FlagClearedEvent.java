package unnamed;

/** Posted on the event bus when a startup flag reports false. */
public final class FlagClearedEvent {
}
