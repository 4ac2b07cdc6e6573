/*
 * Built-in host set that defaultRegionConfig picks for country or locale country IN, or mcc 404 or
 * 405, but only when the ID rule has not already matched. The feed and article detail share one
 * host, social features are on with their own gateway and the start view is the news feed. There
 * is no location config, so RegionLoader builds no API.
 */
package unnamed;

final class IndiaRegionConfig extends ServerConfig {

    @Override
    public final String getNewsFeedHost() {
        return "https://news-in.op-mobile.opera.com/";
    }

    @Override
    public final String getArticleDetailHost() {
        return "https://news-in.op-mobile.opera.com/";
    }

    @Override
    public final String getAccountHost() {
        return "https://account-id.op-mobile.opera.com/";
    }

    @Override
    public final String getSocialGateway() {
        return "https://in-ops.op-mobile.opera-api.com/";
    }

    @Override
    public final boolean isSocial() {
        return true;
    }

    @Override
    public final FeedsPage getStartView() {
        return FeedsPage.NEWS_FEED;
    }

    @Override
    public final String getLocationConfig() {
        return null;
    }

    @Override
    public final boolean hasValidHosts() {
        return true;
    }
}
