/*
 * Builds the JSON read report: news and video entry keys grouped by request id and then by news
 * type, plus a set of group card keys and a version fixed at 3. The constructor does the grouping
 * once; toJson and fromJson use a default Gson with TypeToken subclasses.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.google.gson.GsonBuilder;

public class ReadReport {
  @Expose
  @SerializedName("version")
  private int version = 3;
  @Expose
  @SerializedName("news_id_list")
  private Map<String, Map<String, List<String>>> newsIdMap;
  @Expose
  @SerializedName("video_id_list")
  private Map<String, Map<String, List<String>>> videoIdMap;
  @Expose
  @SerializedName("group_card_list")
  private Set<ArticleKey> groupCards;

  public ReadReport(Set<NewsEntryKey> newsIds, Set<NewsEntryKey> videoIds, Set<ArticleKey> groupCards) {
    this.newsIdMap = toIdMap(newsIds);
    this.videoIdMap = toIdMap(videoIds);
    this.groupCards = groupCards;
  }

  /**
   * Fetches the id list for the key's request id and news type, creating the inner map and the
   * list on first use so that later keys with the same pair append to it.
   */
  private List<String> getOrCreateIds(Map<String, Map<String, List<String>>> dest, NewsEntryKey key) {
    Map<String, List<String>> typeMap = dest.get(key.requestId);
    if (typeMap == null) {
      typeMap = new HashMap<>();
      dest.put(key.requestId, typeMap);
    }

    List<String> ids = typeMap.get(key.newsType);
    if (ids == null) {
      ids = new LinkedList<>();
      typeMap.put(key.newsType, ids);
    }
    return ids;
  }

  /**
   * For example, keys (r1, news, a), (r1, news, b) and (r2, video, c) give {r1: {news: [a, b]},
   * r2: {video: [c]}}. List order follows the set's iteration order, and an empty set gives an
   * empty map.
   */
  private Map<String, Map<String, List<String>>> toIdMap(Set<NewsEntryKey> keys) {
    Map<String, Map<String, List<String>>> dest = new HashMap<>();
    for (NewsEntryKey key : keys) {
      List<String> ids = getOrCreateIds(dest, key);
      ids.add(key.newsEntryId);
    }

    return dest;
  }

  public String toJson() {
    return new GsonBuilder().create().toJson(this, new ReadReportToken(this).getType());
  }

  public static ReadReport fromJson(String readReport) {
    return new GsonBuilder().create().fromJson(readReport, new ReadReportType().getType());
  }
}
