package unnamed;

/**
 * Holds a value that its factory makes on the first get().
 */
public final class LazyValue<T> {
    private ObjectFactory<T> factory;
    private T value;

    public LazyValue(ObjectFactory<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        if (factory != null) {
            value = factory.create();
            factory = null;
        }
        return value;
    }
}
