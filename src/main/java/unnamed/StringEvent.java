package unnamed;

/**
 * Event that carries a name; EventReceiver2 reacts to any instance, whatever the name.
 */
public class StringEvent {
    public final String name;

    StringEvent(String msg) {
        name = msg;
    }
}
