/*
 * Adds a comment summary to a paged comment list; the comments themselves come from getData as a
 * List of Comment.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CommentListResponse extends PagedResponse<Comment> {
    @SerializedName("summary")
    private CommentSummary summary;

    public CommentSummary getSummary() {
        return summary;
    }

    public void setSummary(CommentSummary summary) {
        this.summary = summary;
    }
}
