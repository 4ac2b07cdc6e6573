/*
 * Immutable request descriptor made of a numeric type selector, an int value and an optional
 * parent ImpressionTracker, built only through the static factories. The factories use type 0 for
 * a parent alone, 1 for an index or offset, 2 for a count and 3 for a limit.
 */
package unnamed;

public final class FetchParams {
    public final int type;
    public final int value;
    public final ImpressionTracker parent;

    /**
     * Placeholder parent shared by every byOffset result: kind -1, no params or source, already
     * marked attached.
     */
    public static final ImpressionTracker EMPTY;

    static {
        final ImpressionTracker empty = new ImpressionTracker(-1, 0, null, null);
        empty.attached = true;
        EMPTY = empty;
    }

    private FetchParams(final int type,
                        final int value,
                        final ImpressionTracker parent) {
        this.type = type;
        this.value = value;
        this.parent = parent;
    }

    public static FetchParams empty() {
        return new FetchParams(0, 0, null);
    }

    public static FetchParams fromParent(ImpressionTracker parent) {
        return new FetchParams(0, 0, parent);
    }

    public static FetchParams fromParentWithIndex(ImpressionTracker parent, int index) {
        return new FetchParams(1, index, parent);
    }

    public static FetchParams byOffset(int offset) {
        // The bounds are ±1073741823, that is 2^30 − 1; count and limit use 0 up to the same
        // maximum.
        offset = CompatUtils.clamp(offset, -1073741823, 1073741823);
        return new FetchParams(1, offset, EMPTY);
    }

    public static FetchParams byCount(int count) {
        count = CompatUtils.clamp(count, 0, 1073741823);
        return new FetchParams(2, count, null);
    }

    public static FetchParams byLimit(int limit) {
        limit = CompatUtils.clamp(limit, 0, 1073741823);
        return new FetchParams(3, limit, null);
    }
}
