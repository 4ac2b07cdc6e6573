/*
 * Map key pairing a feed item with its feed type. Equality and the hash use both, while the
 * mutable enabled flag is left out, so changing it never changes the key's equality or hash.
 */
package unnamed;

public final class FeedItemKey {
    public final FeedType type;
    public final FeedItem item;
    public boolean enabled;

    public FeedItemKey(FeedItem item, FeedType type) {
        this.item = item;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj == null || getClass() != obj.getClass())) {
            FeedItemKey other = (FeedItemKey) obj;
            return other.item.equals(this.item) && other.type.equals(this.type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, an item hash of 1 and a type hash of 2 give 1 * 31 + 2 = 33.
        return (this.item.hashCode() * 31) + this.type.hashCode();
    }
}
