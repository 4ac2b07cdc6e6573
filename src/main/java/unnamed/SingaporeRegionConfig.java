package unnamed;

/**
 * Chosen for country or getLocaleCountry "ID", or mcc 510. It shares its account host with the India
 * config. Without a location config, RegionLoader sends no request.
 */
final class SingaporeRegionConfig extends ServerConfig {

    @Override
    public final String getNewsFeedHost() {
        return "https://news-sg.op-mobile.opera.com/";
    }

    @Override
    public final String getArticleDetailHost() {
        return "https://news-sg.op-mobile.opera.com/";
    }

    @Override
    public final String getAccountHost() {
        return "https://account-id.op-mobile.opera.com/";
    }

    @Override
    public final String getSocialGateway() {
        return "https://sg-ops.op-mobile.opera-api.com/";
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
