package unnamed;

/** The sizes of a Twitter profile image, told apart by the suffix of its address. */
public enum ImageSize {
    ORIGINAL(""),
    REASONABLY_SMALL("_reasonably_small"),
    BIGGER("_bigger"),
    NORMAL("_normal"),
    MINI("_mini");

    public final String suffix;

    ImageSize(String suffix) {
        this.suffix = suffix;
    }
}
