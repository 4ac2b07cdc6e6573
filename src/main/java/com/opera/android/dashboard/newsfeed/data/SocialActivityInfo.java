/*
 * Describes social activity attached to an article: its kind, a count and the users behind it.
 * Gson fills it from the "activity" key of an Article.
 */
package com.opera.android.dashboard.newsfeed.data;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.List;
import com.google.gson.annotations.SerializedName;


public class SocialActivityInfo {

    @SerializedName("kind")
    private Kind kind;

    @SerializedName("num")
    private int num;

    @SerializedName("users")
    private List<SocialSource> users;

    public Kind getKind() {
        return kind;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<SocialSource> getUsers() {
        return users;
    }

    public void setUsers(List<SocialSource> users) {
        this.users = users;
    }

    /**
     * Gson maps the strings "newpost" and "recommend" to these constants; the Java names take no
     * part in matching.
     */
    public enum Kind {
        @SerializedName("newpost")
        NEW_POST,
        @SerializedName("recommend")
        RECOMMEND,
    }
}
