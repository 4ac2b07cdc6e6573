package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NewsEntryRequest {
  @cld(a = "news_entry_id")
  String newsEntryId;
  @cld(a = "remarks")
  String remarks;

  @cld(a = "keys")
  List<String> keys = new ArrayList<>();

  /**
   * Stores the given list itself rather than a copy, replacing the default empty list.
   */
  public NewsEntryRequest(String newsEntryId, String remarks, List<String> keys) {
    this.newsEntryId = newsEntryId;
    this.remarks = remarks;
    this.keys = keys;
  }
}
