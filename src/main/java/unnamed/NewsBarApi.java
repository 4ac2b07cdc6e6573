/*
 * Retrofit interface with one POST call that fetches a news bar article page, sending device id,
 * country, language and feature bits as query parameters and the read report as the body.
 */
package unnamed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface NewsBarApi {
    @POST("v1/news/newsbar")
    Observable<ArticleListPage> fetchNewsBar(@Query("uid") String ndid,
                                      @Query("ac") String country,
                                      @Query("country") String country2,
                                      @Query("lang") String language,
                                      @Query("features") long features,
                                      @Body ReadReport readReport);
}
