/*
 * Toggles edit mode on each click by reading the adapter's current editing flag through the
 * fragment and setting its opposite.
 */
package unnamed;

import android.view.View;

final class EditButtonClickListener implements View.OnClickListener {
  EditButtonClickListener(SubscriptionToolbarProvider source) {
    this.source = source;
  }

  @Override
  public final void onClick(View v) {
    source.fragment.adapter.setEditMode(!source.fragment.adapter.editing);
  }

  private final SubscriptionToolbarProvider source;
}
