package unnamed;

/**
 * Receives a named event along with its EngineSource and a glancing flag.
 */
public interface EventCallback {
	void onEvent(String eventName, EngineSource source, boolean glancing);
}
