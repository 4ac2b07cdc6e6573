package unnamed;

final class FindInPageListener extends ChromiumTabListener {
    final FindInPageController controller;

    FindInPageListener(FindInPageController controller) {
        this.controller = controller;
    }

    @Override
    public void onSurfaceChanged(int requestId, int matchCount, int activeMatch) {
        // Events carrying an older request id are dropped, so only the latest search posts
        // its result.
        // The reply carries the match count, then the active match.
        if (requestId == controller.requestId) {
            EventBus.post(new FindInPageMatchEvent(activeMatch, matchCount));
        }
    }
}
