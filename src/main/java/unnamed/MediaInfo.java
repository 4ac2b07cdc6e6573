/*
 * Holds one media item as Gson reads it from JSON, each field filled from the key named in its
 * @SerializedName annotation. The getters and setters pass fields through unchanged, and
 * isAnimated and isNormal sort the item by its type string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a single media item
 */
public class MediaInfo {

    /**
     * The type values that the two checks below compare against, case-sensitively.
     */
    private static final String TYPE_MP4     = "mp4";
    private static final String TYPE_GIF     = "gif";
    private static final String TYPE_NORMAL  = "normal";

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    /**
     * Width and height stay 0 when the JSON has no such key.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("description")
    private String description;

    @SerializedName("mp4_url")
    private String mp4Url;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    /**
     * The constant is the receiver of equals, so a null type gives false rather than throwing.
     * "MP4" is also false.
     */
    public boolean isAnimated() {
        return TYPE_MP4.equals(type) || TYPE_GIF.equals(type);
    }

    /**
     * Only the exact type "normal" passes, so an item with a null or unknown type is neither
     * normal nor animated.
     */
    public boolean isNormal() {
        return TYPE_NORMAL.equals(type);
    }
}
