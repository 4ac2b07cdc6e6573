/*
 * Passes the outcome of a multiple-choice dialog to its MultipleChoiceDialogDelegate: the chosen
 * item's id goes to Selected and a dismissal goes to Cancel. TabDialogDelegate creates one per
 * dialog.
 */
package unnamed;

import com.opera.android.op.MultipleChoiceDialogDelegate;

final class ChoiceDialogCallback implements ChooserCallback
{
    final TabDialogDelegate owner;
    final MultipleChoiceDialogDelegate delegate;

    ChoiceDialogCallback(final TabDialogDelegate owner, MultipleChoiceDialogDelegate delegate)
    {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onSelect(String id)
    {
        this.delegate.Selected(id);
    }

    @Override
    public final void onCancel()
    {
        this.delegate.Cancel();
    }
}
