/*
 * Value type pairing a feed kind with its string key. Equality and hash use both, so two keys with
 * equal strings but different kinds are different.
 */
package unnamed;

import java.util.Objects;

public final class FeedKey {
    public final FeedKind type;
    public final String key;

    public FeedKey(String key) {
        // The kind is derived from the key, and a null or unknown key gets TOPIC.
        this(FeedKind.fromKey(key), key);
    }

    public FeedKey(FeedKind type, String key) {
        this.type = type;
        this.key = key;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || o.getClass() != this.getClass()) {
            return false;
        } else {
            FeedKey store = (FeedKey) o;
            return type == store.type && Objects.equals(key, store.key);
        }
    }

    @Override public final int hashCode() {
        return 31 * type.hashCode() + Objects.hashCode(key);
    }
}
