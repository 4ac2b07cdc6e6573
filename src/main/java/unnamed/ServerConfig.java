/*
 * Holds server endpoints and feature switches read from JSON: feed, article, account and social
 * hosts, a location config string, a start view key and a social flag. getStartView turns the
 * start view key into a FeedsPage, and hasValidHosts checks the feed and article hosts.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Server configuration parameters
 */
public class ServerConfig {
    public static final int VALUE_UNSET = -1;

    public static final int CONFIG_VERSION = 2;

    @SerializedName("news_feed_host")
    private String newsFeedHost;

    @SerializedName("article_detail_host")
    private String articleDetailHost;

    @SerializedName("account_host")
    private String accountHost;

    @SerializedName("social_gateway")
    private String socialGateway;

    @SerializedName("location_config")
    private String locationConfig;

    private static final String SPEED_DIAL_VIEW = "sd";

    @SerializedName("start_view")
    private String startView;

    /**
     * Defaults to true, and Gson keeps that value when the key is missing because the class has a
     * no-argument constructor.
     */
    @SerializedName("social")
    private boolean social = true;

    public String getNewsFeedHost() {
        return newsFeedHost;
    }

    public String getArticleDetailHost() {
        return articleDetailHost;
    }

    public String getAccountHost() {
        return accountHost;
    }

    public void setAccountHost(String accountHost) {
        this.accountHost = accountHost;
    }

    public void setSocialGateway(String socialGateway) {
        this.socialGateway = socialGateway;
    }

    public String getSocialGateway() {
        return socialGateway;
    }

    public boolean isSocial() {
        return social;
    }

    public void setSocial(boolean social) {
        this.social = social;
    }

    public FeedsPage getStartView() {
        FeedsPage startView = null;
        if (this.startView != null) {
            // Only "sd" maps to SPEED_DIAL; null or any other key gives null, so callers must
            // handle null.
            switch (this.startView) {
                case SPEED_DIAL_VIEW:
                    startView = FeedsPage.SPEED_DIAL;
                    break;
                default:
                    break;
            }
        }

        return startView;
    }

    public String getLocationConfig() {
        return locationConfig;
    }


    /**
     * @return {@code true} when both the news feed host and the article detail host
     *         are set and end with "/", {@code false} otherwise
     */
    public boolean hasValidHosts() {
        // The account host and social gateway are not checked. Example: a feed host "h/" with
        // article host "a" gives false, because "a" lacks the trailing slash.
        return newsFeedHost != null && newsFeedHost.endsWith("/") &&
                articleDetailHost != null && articleDetailHost.endsWith("/");
    }
}
