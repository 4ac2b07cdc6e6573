package unnamed;

final class FindInPageListener extends ChromiumTabListener {
    final FindInPageController tab;

    FindInPageListener(FindInPageController tab) {
        this.tab = tab;
    }

    @Override
    public void onSurfaceChanged(int requestId, int width, int height) {
        // Events carrying an older request id are dropped, so only the latest search posts
        // dimensions.
        // The reply carries the match count, then the active match; the event takes the active
        // match as its width and the count as its height.
        if (requestId == tab.requestId) {
            EventBus.post(new FindInPageMatchEvent(height, width));
        }
    }
}
