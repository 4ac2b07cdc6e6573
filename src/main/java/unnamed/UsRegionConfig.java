/*
 * Built-in host set that defaultRegionConfig picks for country US, mcc 310 to 316, or, when mcc is
 * empty, a country lookup result of US, after the ID and IN rules fail. Its feed host is the same
 * as the default base URL of the config request. Social features use their own gateway, the start
 * view is the news feed, and there is no location config.
 */
package unnamed;

final class UsRegionConfig extends ServerConfig {

    @Override
    public final String getNewsFeedHost() {
        return "https://news.opera-api.com/";
    }

    @Override
    public final String getArticleDetailHost() {
        return "https://news.opera-api.com/";
    }

    @Override
    public final String getAccountHost() {
        return "https://account-us.op-mobile.opera.com/";
    }

    @Override
    public final String getSocialGateway() {
        return "https://us-ops.op-mobile.opera-api.com/";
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
