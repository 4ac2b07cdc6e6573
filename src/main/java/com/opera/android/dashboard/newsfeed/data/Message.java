/*
 * Models one notification message as Gson reads it from server JSON: ids, text, a timestamp, a
 * single user and target user, and aggregated user lists. There are two separate type fields. The
 * int type from the "type" key decides, in getActiveUser, whether targetUser or user is the one
 * acted on. The MessageType enum from the "activity" key decides, in isValid, which fields must be
 * present. isLikedByCurrentUser and toggleLike both go through getActiveUser, so both act on the
 * same UserInfo.
 */
package com.opera.android.dashboard.newsfeed.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserInfo;
import com.google.gson.annotations.SerializedName;

public class Message {
    public static final int PAGE_SIZE = 50;

    @SerializedName("id")
    private String messageId;

    /**
     * This int is read from the "type" key. getActiveUser treats 0 specially and every other value
     * alike.
     */
    @SerializedName("type")
    private int type;

    /**
     * Read from the "activity" key, not "type". It stays null when the key is absent, which makes
     * isValid return false.
     */
    @SerializedName("activity")
    private MessageType messageType;

    @SerializedName("entry_id")
    private String entryId;

    @SerializedName("origin_url")
    private String originUrl;

    @SerializedName("news_id")
    private String newsId;

    @SerializedName("comment_id")
    private String commentId;

    @SerializedName("reply_id")
    private String replyId;

    @SerializedName("user")
    private UserInfo user;

    @SerializedName("target_user")
    private UserInfo targetUser;

    @SerializedName("content")
    private String content;

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("user_num")
    private int userNum;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("comment_content")
    private String commentContent;

    @SerializedName("parent_comment_content")
    private String parentCommentContent;

    /**
     * Starts as an empty list, so a reply without this key reaches the size checks in isValid with
     * no null list. setUsers can still store null, and isValid also handles that case.
     */
    @SerializedName("users")
    private List<UserInfo> users = new ArrayList<>();

    @SerializedName("target_users")
    private List<UserInfo> targetUsers = new ArrayList<>();

    @SerializedName("thumbnails")
    private List<String> thumbnails = new ArrayList<>();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this message.
     */
    public List<UserInfo> getUsers() {
        return users;
    }

    @SuppressWarnings("WeakerAccess")
    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getTitle() {
        return title;
    }

    @SuppressWarnings("WeakerAccess")
    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public List<UserInfo> getTargetUsers() {
        return targetUsers;
    }

    public void setTargetUsers(List<UserInfo> targetUsers) {
        this.targetUsers = targetUsers;
    }

    public String getParentCommentContent() {
        return parentCommentContent;
    }

    public void setParentCommentContent(String parentCommentContent) {
        this.parentCommentContent = parentCommentContent;
    }

    public UserInfo getTargetUser() {
        return targetUser;
    }

    public void setTargetUser(UserInfo targetUser) {
        this.targetUser = targetUser;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null messageType is not valid. Aggregated kinds need at
     * least one entry in users. FOLLOW also needs targetUser. Every other kind needs only user.
     */
    public boolean isValid() {
        if (messageType == null) {
            return false;
        }
        // Example: a SHARE message with users [A] and no user passes. A FOLLOW message with users
        // [A] but a null targetUser fails. A COMMENT_REPLY message is judged only on user,
        // whatever users holds.
        switch (messageType) {
            case SHARE:
            case COLLECT:
            case LIKE_COMMENT:
                return users != null && users.size() > 0;
            case FOLLOW:
                return users != null && users.size() > 0 && targetUser != null;
            default:
                return user != null;
        }
    }

    /**
     * Reports the followed flag of the user chosen by getActiveUser, and returns false when that
     * user is null.
     */
    public boolean isLikedByCurrentUser() {
        UserInfo userInfo = getActiveUser();
        return userInfo != null && userInfo.isFollowed();
    }

    /**
     * Example: type 0 returns targetUser, while type 1, or any other non-zero value, returns user.
     * Either result may be null.
     */
    public UserInfo getActiveUser() {
        return type == 0 ? getTargetUser() : getUser();
    }

    /**
     * Flips the flag in place on the UserInfo object this message holds, so anything else holding
     * that object sees the change. Two calls restore the original value, and a null active user
     * makes it a no-op.
     */
    public void toggleLike() {
        UserInfo userInfo = getActiveUser();
        if (userInfo != null) {
            userInfo.setFollowed(!userInfo.isFollowed());
        }
    }

    /**
     * Gson matches the camelCase strings from the "activity" key. The Java names, such as
     * LIKE_COMMENT for "like", do not need to match them.
     */
    public enum MessageType {
        @SerializedName("pushPost")
        PUSH_POST,

        @SerializedName("newPost")
        NEW_POST,

        @SerializedName("pinComment")
        PIN_COMMENT,

        @SerializedName("newFriend")
        NEW_FRIEND,

        @SerializedName("follow")
        FOLLOW,

        @SerializedName("recommend")
        RECOMMEND,

        @SerializedName("share")
        SHARE,

        @SerializedName("collect")
        COLLECT,

        @SerializedName("commentMyRecommend")
        COMMENT_MY_RECOMMEND,

        @SerializedName("commentReply")
        COMMENT_REPLY,

        @SerializedName("commentMyCommented")
        COMMENT_MY_COMMENTED,

        @SerializedName("commentOther")
        COMMENT_OTHER,

        @SerializedName("like")
        LIKE_COMMENT,

        @SerializedName("follower")
        FOLLOWER,
    }
}
