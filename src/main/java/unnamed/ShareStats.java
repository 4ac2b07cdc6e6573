/*
 * A Gson model of total_shared_count, shared_count and two string lists, shared_people and
 * shared_people_names, each with a plain getter and setter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ShareStats {
  @Expose
  @SerializedName("total_shared_count")
  private int totalSharedCount;
  @Expose
  @SerializedName("shared_count")
  private int sharedCount;
  /**
   * Both lists start empty, so JSON without them yields empty lists; the setters replace the
   * reference as given, so a null set here is what the getter returns.
   */
  @Expose
  @SerializedName("shared_people")
  private List<String> sharedPeople = new ArrayList<>();
  @Expose
  @SerializedName("shared_people_names")
  private List<String> sharedPeopleNames = new ArrayList<>();

  public int getSharedCount() {
    return sharedCount;
  }

  public void setSharedCount(int sharedCount) {
    this.sharedCount = sharedCount;
  }

  public List<String> getSharedPeople() {
    return sharedPeople;
  }

  public void setSharedPeople(List<String> sharedPeople) {
    this.sharedPeople = sharedPeople;
  }

  public List<String> getSharedPeopleNames() {
    return sharedPeopleNames;
  }

  public void setSharedPeopleNames(List<String> sharedPeopleNames) {
    this.sharedPeopleNames = sharedPeopleNames;
  }

  public int getTotalSharedCount() {
    return totalSharedCount;
  }

  public void setTotalSharedCount(int totalSharedCount) {
    this.totalSharedCount = totalSharedCount;
  }
}
