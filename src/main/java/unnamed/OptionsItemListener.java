package unnamed;

import android.view.MenuItem;

/**
 * Hears which item of an options or popup menu was picked; true when the item was handled.
 */
public interface OptionsItemListener {
    boolean onMenuItemSelected(MenuItem item);
}
