/*
 * Retrofit interface whose single GET takes its URL at call time and parses the response as a
 * CountryConfig.
 */
package unnamed;

import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

interface RegionUrlApi {

    @GET
    Observable<CountryConfig> fetchUrl(@Url String url);
}
