/*
 * Fetches newsbar headlines twice from a newly started server through a Retrofit NewsBarApi
 * client. The first request sends an empty ReadReport. The first article returned is then reported
 * as shown, and the second response must leave out that article's entry id while returning no more
 * than one article fewer.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** The newsbar's headlines through the app's NewsBarApi: shown articles, sent back as a ReadReport, are not served again. */
@RunWith(RobolectricTestRunner.class)
public class NewsBarApiTest {
    private Services services;
    private NewsBarApi api;

    @Before
    public void start() throws Exception {
        services = Services.start();
        api = new Retrofit.Builder().baseUrl(services.server.url())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(NewsBarApi.class);
    }

    @After
    public void stop() {
        services.server.stop();
    }

    @Test
    public void shownHeadlinesAreNotServedAgain() {
        List<Article> first = api.fetchNewsBar("d1", "us", "us", "en", 0, ReadReport.fromJson("{}")).toBlocking().single().getArticles();
        assertFalse(first.isEmpty());
        Article shown = first.get(0);
        assertFalse(shown.getTitle().isEmpty());
        // The report is turned into JSON and parsed back, so the request carries it as it would
        // after a JSON round trip; only the first set holds an entry.
        ReadReport report = ReadReport.fromJson(new ReadReport(Collections.singleton(NewsEntryKey.fromArticle(shown)),
                Collections.<NewsEntryKey>emptySet(), Collections.<ArticleKey>emptySet()).toJson());
        List<Article> next = api.fetchNewsBar("d1", "us", "us", "en", 0, report).toBlocking().single().getArticles();
        for (Article article : next) {
            assertFalse(article.getNewsEntryId().equals(shown.getNewsEntryId()));
        }
        // With five articles the first time, four or more must come back, so the shown entry is
        // the only one allowed to drop out.
        assertTrue(next.size() >= first.size() - 1);
    }
}
