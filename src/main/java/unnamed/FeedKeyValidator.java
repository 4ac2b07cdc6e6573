package unnamed;

/** Whether a feed key names a feed that can be shown: it has a type and a key. */
final class FeedKeyValidator {
    private FeedKeyValidator() {
    }

    static boolean isValid(FeedKey feedKey) {
        return feedKey != null && feedKey.type != null && feedKey.key != null;
    }
}
