/*
 * Mutable builder whose fields start as zero, null or false. Callers set only the fields they need
 * and then call build.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ButtonConfigBuilder {

    int descriptionRes = 0;

    View.OnClickListener clickListener;

    boolean visible = false;

    int backgroundRes = 0;

    Drawable icon;

    final ButtonConfig build() {
        return new ButtonConfig(this, (byte) 0);
    }
}
