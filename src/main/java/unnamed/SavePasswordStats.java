package unnamed;

public final class SavePasswordStats {
    @JsonKey(name = "shown")
    public int shown;
    @JsonKey(name = "save_clicked")
    public int saveClicked;
    @JsonKey(name = "never_clicked")
    public int neverClicked;

    /**
     * Package-private, so instances come from PwmStats.
     */
    SavePasswordStats() {
    }
}
