package unnamed;

/**
 * Failed fetches are ignored, and the items stay cleared.
 */
final class IdleFeedErrorCallback implements ResultAction {
    final IdleClearFeed feed;

    IdleFeedErrorCallback(IdleClearFeed feed) {
        this.feed = feed;
    }

    @Override
    public final void call(Object arg) {
    }
}
