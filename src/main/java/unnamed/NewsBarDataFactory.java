/*
 * Creates a FeedPreferences from the provider's context and the command line held by the
 * application object. The cast throws ClassCastException if the application context is some other
 * type.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarContentProvider;

import org.chromium.base.CommandLine;

public final class NewsBarDataFactory implements ObjectFactory<FeedPreferences> {
    final NewsBarContentProvider provider;

    public NewsBarDataFactory(final NewsBarContentProvider provider) {
        this.provider = provider;
    }

    @Override
    public final FeedPreferences create() {
        final CommandLine commandLine = ((OperaApplication) this.provider.getContext()
                .getApplicationContext()).commandLine;
        return new FeedPreferences(this.provider.getContext(), commandLine);
    }
}
