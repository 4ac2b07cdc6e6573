package unnamed;

/**
 * Drops the follow response so the stream emits one null item.
 */
final class DiscardResultFunc implements Mapper {
    DiscardResultFunc(SocialRepository repository) {
    }

    @Override
    public final Object call(Object obj) {
        return null;
    }
}
