package unnamed;

final class FindInPageListener extends TabEventListener2 {
    final FindInPageController tab;

    FindInPageListener(FindInPageController tab) {
        this.tab = tab;
    }

    @Override
    public void onSurfaceChanged(int requestId, int width, int height) {
        // Events carrying an older request id are dropped, so only the latest search posts
        // dimensions.
        if (requestId == tab.requestId) {
            EventBus.post(new Dimensions2(width, height));
        }
    }
}
