/*
 * Lists analytics formats, each paired with a short identifier string.
 */
package unnamed;

public enum AnalyticsFormat {
    OSP_JSON("osp_json"),
    OSP_AVRO("osp_avro"),
    FEEDNEWS_ANALYTICS("fn_stats");

    private final String value;

    AnalyticsFormat(String value) {
        this.value = value;
    }
}
