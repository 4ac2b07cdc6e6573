/*
 * Sets the User-Agent header of every OkHttp request to one built once from the Android release,
 * the app package name and its version name.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    public UserAgentInterceptor(final Context context) {
        // Built once at construction, so each request reuses the same string.
        this.userAgent = "Mozilla 5.0 (Linux; Android "
                + Build.VERSION.RELEASE
                + ") "
                + context.getPackageName()
                + " OPR/"
                + DeviceUtils.getPackageInfo(context).versionName;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // header() replaces any existing User-Agent value rather than adding a second one.
        Request requestWithUserAgent = originalRequest.newBuilder()
                .header("User-Agent", this.userAgent)
                .build();

        return chain.proceed(requestWithUserAgent);
    }
}
