/*
 * A paged article response that also reads the JSON request_id, which it returns from
 * getContentTag.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.annotations.SerializedName;

public class ArticleResponse extends PagedResponse<Article> {
  @SerializedName("request_id")
  private String requestId;

  public String getContentTag() {
    return requestId;
  }
}
