package unnamed;

/**
 * A test that a candidate value passes or fails.
 */
interface ItemCondition<T> {
    boolean test(T candidate);
}
