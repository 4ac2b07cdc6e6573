/*
 * Describes one news category with an id, a name and a subscription state. It can be filled by
 * Gson or built in code through create.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Represents a single news category
 */
public class NewsCategory {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("subscribed")
    private boolean subscribed;

    /**
     * Sets fields directly on a fresh instance, so no setter logic runs; a null id or name is
     * stored as given.
     */
    public static NewsCategory create(String id, String name, boolean subscribed) {
        NewsCategory newsCategory = new NewsCategory();
        newsCategory.id = id;
        newsCategory.name = name;
        newsCategory.subscribed = subscribed;
        return newsCategory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Changes only this object; nothing here reports the change elsewhere.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
