/*
 * Immutable holder for two boolean values, set once in the constructor.
 */
package unnamed;

public class BooleanPair {
    final boolean first;
    final boolean second;

    public BooleanPair(final boolean first, final boolean second) {
        this.first = first;
        this.second = second;
    }
}
