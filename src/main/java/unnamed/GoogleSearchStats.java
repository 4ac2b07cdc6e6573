package unnamed;

public final class GoogleSearchStats {
    @JsonKey(name = "linked")
    public int linked;
    @JsonKey(name = "unlinked")
    public int unlinked;

    /**
     * Package-private, so instances come from SearchStats.
     */
    GoogleSearchStats() {
    }
}
