/*
 * Value pairing a loader with the request it should run, used as a queue entry by
 * FeedSectionManager.
 */
package unnamed;

public final class PendingLoad {
    public final BaseRequest loader;
    public final CacheKey request;

    public PendingLoad(BaseRequest loader, CacheKey request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other == null || getClass() != other.getClass()) {
            result = false;
        } else {
            PendingLoad that = (PendingLoad) other;
            // Both loader and request must be equal, so the manager can spot a duplicate in the
            // queue or in the active slot.
            result = that.loader.equals(this.loader) && that.request.equals(this.request);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = loader.hashCode();
        // Combines the same two fields that equals checks, keeping hashCode consistent with it.
        result = 31 * result + request.hashCode();
        return result;
    }
}
