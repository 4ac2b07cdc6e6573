/*
 * Link span on the EULA text. A click replaces the intro container's content with AboutFragment
 * using a fade and adds the change to the back stack, so Back returns to the intro. It also sets
 * the intro as target fragment with request code 0, the code IntroFragment.onActivityResult
 * checks.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;

final class EulaLinkClickListener extends PressableLinkSpan {
    final IntroFragment owner;

    EulaLinkClickListener(IntroFragment owner, int normalColor, int highlightColor) {
        super(normalColor, highlightColor);
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Fragment about = new AboutFragment();
        about.setTargetFragment(this.owner, 0);
        FragmentTransaction transaction = this.owner.getFragmentManager().
                beginTransaction();
        transaction.replace(2131493112, about);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        transaction.addToBackStack(null);
        transaction.commit();
    }

}
