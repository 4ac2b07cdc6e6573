/*
 * Holds the settings of one bar button (description string resource, click listener, visibility,
 * background resource and icon), copied from a ButtonConfigBuilder. Controllers compare configs by
 * identity to detect a change.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ButtonConfig {

    public final int descriptionRes;

    public final View.OnClickListener clickListener;

    public final boolean visible;

    public final int backgroundRes;

    /**
     * Not final: OmniButtonController.refreshIcon replaces the primary config's icon in place.
     */
    Drawable icon;

    ButtonConfig(ButtonConfigBuilder builder, byte b) {
        this(builder);
    }

    private ButtonConfig(ButtonConfigBuilder builder) {
        this.descriptionRes = builder.descriptionRes;
        this.clickListener = builder.clickListener;
        this.visible = builder.visible;
        this.backgroundRes = builder.backgroundRes;
        this.icon = builder.icon;
    }
}
