package unnamed;

public enum ImeAction {
    CANCEL(2131296407),
    SEARCH(2131296408),
    GO(2131296409);

    public final boolean enabled;
    public final int flags;
    public final int iconId;
    public final int labelId;

    /**
     * All three constants pass a non-zero id, so each one gets the text width (iconId is the
     * width resource that OmniLayout reads).
     */
    ImeAction(int stringId) {
        this.enabled = true;
        this.labelId = stringId;
        this.flags = 0;
        this.iconId = stringId != 0 ? 2131427503 : 2131427504;
    }
}
