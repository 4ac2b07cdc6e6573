/*
 * Runs the news bar service's timed work on the given looper. Message 100 loads articles, 101
 * shows the next article, and any other code is ignored; the screen receiver cancels both codes
 * when the screen goes off.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

public final class NewsBarHandler extends Handler {
    final NewsBarService service;

    public NewsBarHandler(final NewsBarService service, final Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 100:
                NewsBarService.loadArticles(this.service);
                break;
            case 101:
                NewsBarService.showNextArticle(this.service);
                break;
        }
    }
}
