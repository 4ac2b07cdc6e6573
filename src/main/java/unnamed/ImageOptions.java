package unnamed;

/**
 * How NewsFeedUtils.loadImage fits an image into its view: as the view's scale type shows it, or
 * resized and cropped to the view (thumbnails, portraits).
 */
public enum ImageOptions {
    DEFAULT,
    CENTER_CROP,
    PORTRAIT
}
