/*
 * One entry in the share dialog: icon, label, launch intent, activity name.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

interface ShareTarget {
    String getActivityName();

    Drawable getIcon();

    Intent getIntent();

    CharSequence getLabel();
}
