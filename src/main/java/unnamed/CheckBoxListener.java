/*
 * Single-method listener that receives the custom CheckBox passed to onCheckChanged.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;

public interface CheckBoxListener {
    void onCheckChanged(CheckBox checkBox);
}
