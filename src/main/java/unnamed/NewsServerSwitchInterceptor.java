package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.chromium.base.ThreadUtils;

/**
 * When a response carries the x-news-server-switch header, schedules a
 * server switch action and removes that header from the response.
 */
public class NewsServerSwitchInterceptor implements Interceptor {

    private static final String TAG = NewsServerSwitchInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Only the header's presence matters. Its value is never read.
        if (originalResponse.header("x-news-server-switch") != null) {
            ThreadUtils.postOnUiThread(new ServerSwitchRunnable(this));
            // The header is stripped so later interceptors and callers never see it.
            originalResponse = originalResponse.newBuilder().removeHeader("x-news-server-switch").build();
        }
        return originalResponse;
    }

}
