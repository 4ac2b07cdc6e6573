/*
 * Retrofit interface for the host configuration endpoint: a single GET to v1/host with country,
 * locale, mcc, location, product, feature and user-state query parameters, returning the parsed
 * ServerConfig as an Rx Observable.
 */
package unnamed;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

interface ConfigApi {
    @GET("v1/host")
    Observable<ServerConfig> fetchHost(
            @Query("country") String country,
            @Query("locale") String locale,
            @Query("mcc") String mobileCountryCode,
            @Query("lat") String latitude,
            @Query("lng") String longitude,
            @Query("product") String product,
            @Query("features") long features,
            @Query("pre_news_user") boolean hasNews
    );
}
