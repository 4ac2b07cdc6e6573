/*
 * Identifier section of the report: six string ids written under their SerializedName keys, each
 * null until filled. ReportData allocates one per report.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class IdentifierInfo {
    @SerializedName("cookie")
    public String cookie;
    @SerializedName("android_id")
    public String androidId;
    @SerializedName("advertising_id")
    public String advertisingId;
    @SerializedName("turbo_id")
    public String turboId;
    @SerializedName("appsflyer_id")
    public String appsflyerId;
    @SerializedName("news_client_id")
    public String newsClientId;

    IdentifierInfo() {
    }
}
