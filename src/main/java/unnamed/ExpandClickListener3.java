package unnamed;

import android.view.View;

public final class ExpandClickListener3 implements View.OnClickListener {
  final ExpandController holder;

  public ExpandClickListener3(ExpandController holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    // Toggles state and refreshes with animation.
    holder.expanded = !holder.expanded;
    holder.refresh(true);
  }
}
