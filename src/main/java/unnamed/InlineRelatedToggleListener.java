/*
 * On each click, inverts the expanded flag of the given ExpandController, then has that controller
 * refresh itself.
 */
package unnamed;

import android.view.View;

public final class InlineRelatedToggleListener implements View.OnClickListener {
  /**
   * Each click toggles this one controller's flag, so two clicks in a row restore its previous
   * state.
   */
  final ExpandController holder;

  public InlineRelatedToggleListener(ExpandController holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    // Toggles state and refreshes with animation.
    holder.expanded = !holder.expanded;
    holder.refresh(true);
  }
}
