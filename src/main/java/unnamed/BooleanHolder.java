/*
 * Immutable wrapper that carries one boolean flag.
 */
package unnamed;

public class BooleanHolder {
    public final boolean enabled;

    public BooleanHolder(final boolean enabled) {
        this.enabled = enabled;
    }
}
