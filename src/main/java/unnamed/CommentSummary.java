/*
 * Holds the total comment count, total_num, reported alongside a comment list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CommentSummary {
    @SerializedName("total_num")
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
