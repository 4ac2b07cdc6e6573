package unnamed;

public final class PageViewStats {
    /**
     * The JSON key "count" is written from the field totalCount.
     */
    @JsonKey(name = "count")
    public int totalCount;
    @JsonKey(name = "turbo")
    public int turbo;
    @JsonKey(name = "wifi")
    public int wifi;
}
