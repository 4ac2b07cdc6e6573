/*
 * Hands every click on its view to the owning CardPresenter's handleClick.
 */
package unnamed;

import android.view.View;

final class CardClickListener implements View.OnClickListener {
    final CardPresenter owner;

    CardClickListener(CardPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.handleClick();
    }
}
