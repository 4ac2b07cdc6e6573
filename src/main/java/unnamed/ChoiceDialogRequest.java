package unnamed;

import com.opera.android.R;

import java.util.List;

/**
 * A page's multiple-choice request (such as which camera or microphone to use): the choices in a
 * chooser dialog, the answer going to the callback.
 */
final class ChoiceDialogRequest implements DialogFactory {
    private final String title;
    private final List<ChooserItem> choices;
    private final ChooserCallback callback;
    private ChooserDialog chooser;

    ChoiceDialogRequest(String title, List<ChooserItem> choices, ChooserCallback callback) {
        this.title = title;
        this.choices = choices;
        this.callback = callback;
    }

    @Override
    public final ManagedDialog createDialog(BaseActivity activity) {
        chooser = new ChooserDialog(activity, title, null, null,
                activity.getString(R.string.ok_button), activity.getString(R.string.cancel_button), callback);
        chooser.items.addAll(choices);
        ManagedDialog dialog = chooser.createDialog(activity);
        chooser.adapter.notifyDataSetChanged();
        return dialog;
    }

    @Override
    public final void onDialogResult(ManagedDialog dialog, String reason) {
        callback.onCancel();
    }

    @Override
    public final void onCancel() {
        callback.onCancel();
    }
}
