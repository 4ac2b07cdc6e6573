/*
 * Fallback host set, used when no regional rule in defaultRegionConfig matches. The feed and
 * article detail share one host, there is no account host, social features are off and the start
 * view is the speed dial. It is the only built-in config with a location config URL.
 */
package unnamed;

final class GlobalRegionConfig extends ServerConfig {

    @Override
    public final String getNewsFeedHost() {
        return "https://api.elysium.opera.com/api/elysium/";
    }

    @Override
    public final String getArticleDetailHost() {
        return "https://api.elysium.opera.com/api/elysium/";
    }

    @Override
    public final String getAccountHost() {
        return null;
    }

    @Override
    public final boolean isSocial() {
        return false;
    }

    @Override
    public final FeedsPage getStartView() {
        return FeedsPage.SPEED_DIAL;
    }

    @Override
    public final String getLocationConfig() {
        // Because this is non-null, RegionLoader builds a region API from this URL.
        return "https://api.elysium.opera.com/api/1.0/country_language/list/";
    }

    @Override
    public final boolean hasValidHosts() {
        return true;
    }
}
