/*
 * Models a news comment with its author, reply-to user, like and reply counts, and nested replies,
 * and lets observers hear of changes. setLiked and addReply are the mutators here that notify;
 * each calls every registered observer with this comment after updating state. Observers live in a
 * lazily created list that the copy constructor does not carry over. equals and hashCode cover
 * every field except observers.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("id")
    private String id;

    @SerializedName("entry_id")
    private String entryId;

    @SerializedName("news_id")
    private String newsId;

    @SerializedName("parent_id")
    private String parentId;

    @SerializedName("root_id")
    private String rootId;

    @SerializedName("user")
    private UserInfo user;

    @SerializedName("parent_user")
    private UserInfo parentUser;

    @SerializedName("content")
    private String content;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("like_num")
    private int likeNum;

    @SerializedName("like_flag")
    private int likeFlag;

    @SerializedName("reply_num")
    private int replyNum;

    /**
     * May be null until getReplies or addReply creates it; the JSON can also leave it null.
     */
    @SerializedName("replies")
    private List<Comment> replies;

    private List<CommentChangeObserver> observers;

    public Comment(String id, String entryId, String newsId, String parentId, String rootId,
            UserInfo user, UserInfo parentUser, String content, long timestamp) {
        this.id = id;
        this.entryId = entryId;
        this.newsId = newsId;
        this.parentId = parentId;
        this.rootId = rootId;
        this.user = user;
        this.parentUser = parentUser;
        this.content = content;
        this.timestamp = timestamp;
    }

    /**
     * Copies fields but not observers. replies becomes a new list holding the source's current
     * replies, so replies later added to either comment do not show in the other.
     */
    public Comment(Comment comment) {
        // Shares the source's UserInfo objects rather than copying them.
        this(comment.getId(), comment.getEntryId(), comment.getNewsId(), comment.getParentId(),
                comment.getRootId(), comment.getUser(), comment.getParentUser(),
                comment.getContent(), comment.getTimestamp());
        this.replyNum = comment.getReplyNum();
        // Calling getReplies here also turns a null replies list in the source into an empty one.
        this.replies = new LinkedList<>(comment.getReplies());
        this.likeNum = comment.getLikeNum();
        this.likeFlag = comment.likeFlag;
    }

    private List<CommentChangeObserver> getOrCreateObservers() {
        if (observers == null) {
            observers = new LinkedList<>();
        }
        return observers;
    }

    public void addObserver(CommentChangeObserver observer) {
        getOrCreateObservers().add(observer);
    }

    public void removeObserver(CommentChangeObserver observer) {
        getOrCreateObservers().remove(observer);
    }

    private void notifyObservers() {
        // Iterates the list directly, so an observer must not add or remove observers on this
        // comment from inside onCommentChanged.
        for (CommentChangeObserver commentObserver : getOrCreateObservers()) {
            commentObserver.onCommentChanged(this);
        }
    }

    public String getId() {
        return id;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRootId() {
        return rootId;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLiked(boolean liked) {
        // Acts only on a real change; repeating the current state neither moves the count nor
        // notifies. Example: with likeNum 5 and not liked, setLiked(true) gives flag 1 and likeNum
        // 6, and setLiked(false) brings it back to 5.
        if (liked != isLiked()) {
            likeFlag = liked ? 1 : 0;
            if (liked) {
                likeNum = getLikeNum() + 1;
            } else {
                likeNum = getLikeNum() - 1;
            }
            notifyObservers();
        }
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<Comment> getReplies() {
        // Create an empty list here instead of replies = Collections.emptyList()
        // because we need to add more comments into the list later.
        if (replies == null) {
            replies = new LinkedList<>();
        }
        // Returns a read-only view, so callers see later addReply calls but must use addReply to
        // add.
        return Collections.unmodifiableList(replies);
    }

    public void addReply(Comment reply) {
        // replyNum is counted separately from the list size. With replyNum 10 from the server and
        // 3 loaded replies, one addReply gives 11 and 4.
        replyNum += 1;
        // Create an empty list here because we need to add more comments
        // into the list later.
        if (replies == null) {
            replies = new LinkedList<>();
        }
        replies.add(reply);
        notifyObservers();
    }

    public UserInfo getParentUser() {
        return parentUser;
    }

    public boolean isLiked() {
        // Only a flag of exactly 1 means liked; 0 or any other value reads as not liked.
        return likeFlag == 1;
    }

    public boolean hasParent() {
        // An empty parent id still counts as a parent; only null does not.
        return getParentId() != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Comment comment = (Comment) o;

        // Compares counts and like state too, so a comment stops equalling its earlier copy after
        // setLiked or addReply.
        if (timestamp != comment.timestamp) {
            return false;
        }
        if (likeNum != comment.likeNum) {
            return false;
        }
        if (replyNum != comment.replyNum) {
            return false;
        }
        if (likeFlag != comment.likeFlag) return false;
        if (id != null ? !id.equals(comment.id) : comment.id != null) {
            return false;
        }
        if (entryId != null ? !entryId.equals(comment.entryId) : comment.entryId != null) {
            return false;
        }
        if (newsId != null ? !newsId.equals(comment.newsId) : comment.newsId != null) {
            return false;
        }
        if (parentId != null ? !parentId.equals(comment.parentId) : comment.parentId != null) {
            return false;
        }
        if (rootId != null ? !rootId.equals(comment.rootId) : comment.rootId != null) {
            return false;
        }
        if (user != null ? !user.equals(comment.user) : comment.user != null) {
            return false;
        }
        if (parentUser != null ? !parentUser.equals(comment.parentUser)
                : comment.parentUser != null) {
            return false;
        }
        if (content != null ? !content.equals(comment.content) : comment.content != null) {
            return false;
        }
        // Replies are compared element by element through this equals. A null list and an empty
        // one are unequal, and getReplies swaps null for empty.
        return replies != null ? replies.equals(comment.replies) : comment.replies == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals, so the hash also changes after setLiked, addReply, or
        // getReplies on a null list. A comment should not be mutated while it sits in a hash-based
        // set or map.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (entryId != null ? entryId.hashCode() : 0);
        result = 31 * result + (newsId != null ? newsId.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (rootId != null ? rootId.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (parentUser != null ? parentUser.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + likeNum;
        result = 31 * result + replyNum;
        result = 31 * result + (replies != null ? replies.hashCode() : 0);
        result = 31 * result + likeFlag;
        return result;
    }
}
