package unnamed;

/**
 * Event that carries a setting key; SettingChangeSubscriber reacts to any instance, whatever the key.
 */
public class StringEvent {
    public final String key;

    StringEvent(String msg) {
        key = msg;
    }
}
