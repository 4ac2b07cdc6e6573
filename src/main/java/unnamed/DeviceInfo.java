package unnamed;

import java.util.List;

/**
 * Device section. Only code in this package can create it. resolution is allocated up front, so x
 * and y default to 0 instead of being absent.
 */
public final class DeviceInfo {
    @JsonKey(name = "id")
    public String id;
    @JsonKey(name = "form_factor")
    public String formFactor;
    @JsonKey(name = "total_storage")
    public long totalStorage;
    @JsonKey(name = "available_storage")
    public long availableStorage;
    @JsonKey(name = "ram_size")
    public long ramSize;
    @JsonKey(name = "cpu_family")
    public String cpuFamily;
    @JsonKey(name = "supported_abis")
    public List<String> supportedAbis;
    @JsonKey(name = "neon_supported")
    public boolean neonSupported;
    @JsonKey(name = "resolution")
    public Resolution resolution = new Resolution();
    @JsonKey(name = "user_agent")
    public String userAgent;

    /**
     * Package-private, so the instance comes from ReportData.
     */
    DeviceInfo() {
    }
}
