package unnamed;

import android.support.v7.widget.Toolbar;

/**
 * Handles a chosen item of a toolbar's or a popup's menu.
 */
public interface OptionsItemListener extends Toolbar.OnMenuItemClickListener {
}
