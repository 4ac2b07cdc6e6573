package unnamed;

import com.google.gson.annotations.SerializedName;

/** An article's comment count, as the comment service answers it. */
public final class CommentNum {
    @SerializedName("comment_num")
    private int count;
    @SerializedName("reply_num")
    private int replyNum;

    public final int getCount() {
        return count;
    }

    public final int getReplyNum() {
        return replyNum;
    }
}
