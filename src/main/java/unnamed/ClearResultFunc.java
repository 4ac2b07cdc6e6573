package unnamed;

/**
 * Drops the unfollow response, so subscribers receive only a null success signal.
 */
final class ClearResultFunc implements Mapper {
    ClearResultFunc(SocialRepository repository) {
    }

    @Override
    public final Object call(Object obj) {
        return null;
    }
}
