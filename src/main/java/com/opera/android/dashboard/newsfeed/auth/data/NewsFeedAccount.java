/*
 * Holds one account record as Gson reads it from server JSON and writes it back: an account type,
 * two identifiers, a display name, two profile image URLs, and a token with its expiry. The class
 * has no logic of its own, and every field is reached through a plain getter and setter pair. The
 * nested AccountType enum turns the numeric strings used on the wire into named constants.
 */
package com.opera.android.dashboard.newsfeed.auth.data;

import com.google.gson.annotations.SerializedName;

/**
 * Account data bound to JSON through the SerializedName names. The key strings fix the wire format, so a
 * field can be renamed but its key cannot.
 */
public class NewsFeedAccount {
    @SerializedName("type")
    private AccountType accountType;

    @SerializedName("fid")
    private String fid;

    @SerializedName("sid")
    private String sid;

    @SerializedName("name")
    private String displayName;

    @SerializedName("profile_image_url")
    private String profileImageUrl;

    @SerializedName("profile_banner_url")
    private String profileBannerUrl;

    @SerializedName("token")
    private String token;

    /**
     * This field is a primitive, so it reads as 0 when the JSON has no token_expire_time key.
     */
    @SerializedName("token_expire_time")
    private long tokenExpireTime;

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public String getFid() {
        return fid;
    }

    @SuppressWarnings("WeakerAccess")
    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSid() {
        return sid;
    }

    @SuppressWarnings("WeakerAccess")
    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @SuppressWarnings("WeakerAccess")
    public void setProfileBannerUrl(String profileBannerUrl) {
        this.profileBannerUrl = profileBannerUrl;
    }

    public String getProfileBannerUrl() {
        return profileBannerUrl;
    }

    public long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(long tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Gson matches each constant by its SerializedName string, not by its Java name or its
     * position. The constants can therefore be renamed or reordered freely, but the strings "1" to
     * "4" must stay as they are.
     */
    public enum AccountType {
        @SerializedName("1")
        NEWS_FEED,
        @SerializedName("2")
        OPERA,
        @SerializedName("3")
        TWITTER,
        @SerializedName("4")
        FACEBOOK,
    }
}
