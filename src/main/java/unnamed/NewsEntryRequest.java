/*
 * A request body naming a news entry, with remarks and a list of keys; the fields have no @Expose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class NewsEntryRequest {
  @SerializedName("news_entry_id")
  String newsEntryId;
  @SerializedName("remarks")
  String remarks;

  @SerializedName("keys")
  List<String> keys = new ArrayList<>();

  /**
   * The constructor replaces the empty default keys list with the caller's list as given, null
   * included.
   */
  public NewsEntryRequest(String newsEntryId, String remarks, List<String> keys) {
    this.newsEntryId = newsEntryId;
    this.remarks = remarks;
    this.keys = keys;
  }
}
