/*
 * Device section of the report, written by Gson under each SerializedName key. The numbers default
 * to 0, and the strings and ABI list to null. resolution is allocated up front so its x and y can
 * be set directly.
 */
package unnamed;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class DeviceInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("form_factor")
    public String formFactor;
    @SerializedName("total_storage")
    public long totalStorage;
    @SerializedName("available_storage")
    public long availableStorage;
    @SerializedName("ram_size")
    public long ramSize;
    @SerializedName("cpu_family")
    public String cpuFamily;
    @SerializedName("supported_abis")
    public List<String> supportedAbis;
    @SerializedName("neon_supported")
    public boolean neonSupported;
    @SerializedName("resolution")
    public Resolution resolution = new Resolution();
    @SerializedName("user_agent")
    public String userAgent;

    DeviceInfo() {
    }
}
