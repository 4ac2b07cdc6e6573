/*
 * A one-shot pre-draw listener that waits for the view's next draw pass and then hands target,
 * position and data to its owner's onPreDrawReady.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
  final TransitionImpl owner;
  final View view;
  final ViewState2 target;
  final int position;
  final Object data;

  PreDrawCallback(TransitionImpl owner, View view, ViewState2 target, int position, Object data) {
    this.owner = owner;
    this.view = view;
    this.target = target;
    this.position = position;
    this.data = data;
  }

  @Override
  public final boolean onPreDraw() {
    // Removing the listener before the callback keeps it from firing again on later frames;
    // returning true lets the draw go ahead.
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    owner.onPreDrawReady(target, position, data);
    return true;
  }
}
