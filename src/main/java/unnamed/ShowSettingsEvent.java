package unnamed;

/**
 * Posted on the EventBus to open the settings; MainEventHandler shows them.
 */
public final class ShowSettingsEvent {
}
