package unnamed;

/**
 * A value that may be absent (null).
 */
public final class OptionalValue<T> {
    public final T value;

    public OptionalValue(T value) {
        this.value = value;
    }
}
