/*
 * Save-password dialog counts: times shown, save clicks and never clicks, all starting at 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SavePasswordStats {
    @SerializedName("shown")
    public int shown;
    @SerializedName("save_clicked")
    public int saveClicked;
    @SerializedName("never_clicked")
    public int neverClicked;

    SavePasswordStats() {
    }
}
