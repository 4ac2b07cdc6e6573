/*
 * Value key for an image load, built from source path, url, target size and corner radius and
 * compared on all five fields.
 */
package unnamed;

final class ImageRequest {
  public final String path;
  public final String url;
  public final int width;
  public final int height;
  public final int cornerRadius;

  ImageRequest(String path, String url, int width, int height, int cornerRadius) {
    this.path = path;
    this.url = url;
    this.width = width;
    this.height = height;
    this.cornerRadius = cornerRadius;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ImageRequest)) return false;

    ImageRequest imageRequest = (ImageRequest) o;

    if (width != imageRequest.width) return false;
    if (height != imageRequest.height) return false;
    if (cornerRadius != imageRequest.cornerRadius) return false;
    // path may be null, and two null paths count as equal.
    if (path != null ? !path.equals(imageRequest.path) : imageRequest.path != null) return false;
    // url is dereferenced without a null check, so both equals and hashCode need a non-null url.
    return url.equals(imageRequest.url);

  }

  @Override
  public final int hashCode() {
    // Combines the same fields as equals, in the same order, with the usual multiplier of 31; a
    // null path contributes 0.
    int result = path != null ? path.hashCode() : 0;
    result = 31 * result + url.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + cornerRadius;
    return result;
  }

  @Override
  public final String toString() {
    // Debug text only; width and height print as w and h.
    return "Args{" +
        "path='" + path + '\'' +
        ", url='" + url + '\'' +
        ", w=" + width +
        ", h=" + height +
        ", cornerRadius=" + cornerRadius +
        '}';
  }
}
