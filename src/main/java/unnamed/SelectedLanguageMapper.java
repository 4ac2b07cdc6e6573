/*
 * Ignores its input and returns the stored news feed host, so after a host switch each article
 * count emission becomes the newly applied host.
 */
package unnamed;

import rx.functions.Func1;

final class SelectedLanguageMapper implements Func1 {

    final NewsFeedManager manager;

    SelectedLanguageMapper(NewsFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object call(Object o) {
        return NewsFeedStore.getNewsFeedHost();
    }
}
