package unnamed;

/**
 * Makes the value that a LazyValue holds.
 */
public interface ObjectFactory<T> {
    T create();
}
