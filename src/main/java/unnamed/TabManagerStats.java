package unnamed;

public final class TabManagerStats {

    /**
     * Written under the JSON keys for the maximum opened tab counts.
     */
    @JsonKey(name = "max_opened_tabs")
    public int maxOpenedTabs;
    @JsonKey(name = "max_opened_private_tabs")
    public int maxOpenedPrivateTabs;
}
