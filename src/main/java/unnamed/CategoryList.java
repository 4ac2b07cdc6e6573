/*
 * Wraps the category list and a version string from the server reply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper around the list of news categories
 */
public class CategoryList {

    /**
     * Starts empty. getCategories returns this same list, so changes made through it alter this
     * object.
     */
    @SerializedName("categories")
    private List<NewsCategory> categories = new ArrayList<>();

    @SerializedName("version")
    private String version;

    public List<NewsCategory> getCategories() {
        return categories;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
