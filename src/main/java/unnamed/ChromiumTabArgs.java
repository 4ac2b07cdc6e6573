/*
 * Fields are public and final, so callers read them directly with no getters.
 */
package unnamed;

/**
 * Immutable pair of two flags.
 */
public final class ChromiumTabArgs {
    public final boolean first;
    public final boolean second;

    public ChromiumTabArgs(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
