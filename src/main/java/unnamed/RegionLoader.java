/*
 * Builds the Retrofit API for the region list from the stored news stream configuration server
 * URL. When no URL is stored, api stays null and ServiceInitAction skips the request.
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RegionLoader {

    final RegionUrlApi api;

    public static boolean isEmptyRegion(LocaleSetting localeSetting) {
        // && binds tighter than ||, so a setting with only its country or only its language set
        // does not count as empty.
        return localeSetting == null || localeSetting.getCountry() == null && localeSetting.getLanguage() == null;
    }

    public RegionLoader() {
        this(NewsFeedStore.getNewsStreamConfigurationServer());
    }

    private RegionLoader(String url) {
        this.api = url == null ? null : new Retrofit.Builder().baseUrl(url).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).
                client(AppInfo.getHttpClient()).build().
                create(RegionUrlApi.class);
    }
}
