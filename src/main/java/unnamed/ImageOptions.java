package unnamed;

/** The options a feed image is loaded with. */
public enum ImageOptions {
    DEFAULT
}
