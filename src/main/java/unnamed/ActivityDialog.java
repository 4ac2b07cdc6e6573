/*
 * Presents a BaseFragment as a dialog: show has the subclass build the fragment, flags it with
 * dialogMode and posts a back-stack navigation to it on the EventBus, while dismiss and cancel
 * close it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public abstract class ActivityDialog implements ManagedDialog {

  /**
   * Read only in show, so it must be set before show to reach the fragment.
   */
  private DialogInterface.OnDismissListener dismissListener;
  private DialogInterface.OnCancelListener cancelListener;
  private BaseFragment dialogHolder;
  protected final Activity activity;

  public ActivityDialog(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void show() {
    dialogHolder = createDialog(dismissListener);
    dialogHolder.dialogMode = true;
    BaseFragment fragment = dialogHolder;
    EventBus.post(FragmentNavigation.withBackStack(fragment));
  }

  public abstract BaseFragment createDialog(
      DialogInterface.OnDismissListener dismissListener);

  @Override
  public void cancel() {
    dismiss();
  }

  @Override
  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    this.dismissListener = listener;
  }

  @Override
  public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    this.cancelListener = listener;
  }

  @Override
  public void dismiss() {
    // Needs a preceding show; dialogHolder is null before it and after this call.
    dialogHolder.close(false);
    dialogHolder = null;
  }
}
