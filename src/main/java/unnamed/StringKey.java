/*
 * Cache key equal to another only when both are exactly StringKey with matching strings; the hash
 * comes from the string, so equal keys share a hash.
 */
package unnamed;

public final class StringKey implements MemoryCacheKey {
    private final String resolvedString;
    public StringKey(String result) {
        resolvedString = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final StringKey that = (StringKey) o;

            return resolvedString.equals(that.resolvedString);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return resolvedString.hashCode();
    }
}
