package unnamed;

/** How a loaded image is fitted to its view. */
public enum ImageFit {
    CENTER_CROP
}
