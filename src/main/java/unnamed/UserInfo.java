/*
 * Describes a user with an id, a name, a portrait URI and a bit field of flags, of which only the
 * followed bit has accessors.
 */
package unnamed;

import android.net.Uri;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

public class UserInfo {

    private static final int FLAG_FOLLOWED = 0x1;
    private static final int FLAG_RESERVED = 0x1 << 1;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Converted between JSON and Uri by UriAdapter rather than by Gson's default handling.
     */
    @SerializedName("portrait")
    @JsonAdapter(UriAdapter.class)
    private Uri portrait;

    @SerializedName("follow_flag")
    private int followFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortrait() {
        return portrait;
    }

    /**
     * Returns "" when no portrait is set, so callers get a string either way.
     */
    public String getPortraitString() {
        String portraitString = "";
        if (portrait != null) {
            portraitString = portrait.toString();
        }
        return portraitString;
    }

    public void setPortrait(Uri portrait) {
        this.portrait = portrait;
    }

    public void setFollowed(boolean followed) {
        setFlag(FLAG_FOLLOWED, followed);
    }

    public boolean isFollowed() {
        return (followFlag & FLAG_FOLLOWED) == FLAG_FOLLOWED;
    }

    private void setFlag(int flag, boolean set) {
        if (set) {
            followFlag |= flag;
        } else {
            // Clears only the given bit and keeps the rest: with followFlag 3, setFollowed(false)
            // leaves 2, so the reserved bit survives.
            followFlag &= ~flag;
        }
    }
}
