/*
 * Password-manager section with one set of save-password dialog counters, allocated up front and
 * final.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PwmStats {

    @SerializedName("save_password_dialog")
    public final SavePasswordStats savePasswordDialog = new SavePasswordStats();
}
