package unnamed;

/**
 * Query values for requests. DefaultRequestParams reads them from DashboardService and app info.
 */
public interface RequestParams {
    String getRegion();

    String getLocale();

    String getDeviceId();

    String getUserId();

    String getAppVariant();
}
