/*
 * Routes a click on the toolbar navigation icon to the fragment's back handling with false,
 * whereas activate passes true.
 */
package unnamed;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BaseToolbarFragment fragment;

    BackClickListener(BaseToolbarFragment baseToolbarFragment) {
        this.fragment = baseToolbarFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.handleBack(false);
    }
}
