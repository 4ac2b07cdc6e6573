/*
 * Builds and drives a single-choice list dialog. createDialog inflates the layout, wires the list
 * to an adapter over items and installs three listeners: a list click enables the positive button,
 * the positive button reports the checked item's value through the callback, and the negative
 * button cancels. Any other way the dialog ends is reported to the callback as a cancel.
 * createDialog must run before showMessage, showList or setOkVisible, since they use views it
 * assigns.
 */
package unnamed;

import android.graphics.Color;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public final class ChooserDialog implements DialogFactory {
    private final String title;
    private final SpannableString message;
    private final SpannableString secondaryMessage;
    private final String positiveLabel;
    private final String negativeLabel;
    final ChooserCallback callback;
    /**
     * Rows shown in the list; the adapter is built over this list, and each row's text comes from
     * ChooserItem.toString, that is, its label.
     */
    public final ArrayList<ChooserItem> items;
    public final ArrayAdapter<ChooserItem> adapter;
    /**
     * These view fields stay null until createDialog runs.
     */
    public SimpleDialog dialog;
    public ListView list;
    private TextView messageView;
    private View secondaryContainer;
    private TextView secondaryView;

    public ChooserDialog(Context context, String title, SpannableString message, SpannableString secondaryMessage, String positiveLabel, String negativeLabel, ChooserCallback callback) {
        this.title = title;
        this.message = message;
        this.secondaryMessage = secondaryMessage;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.callback = callback;
        this.items = new ArrayList<>();
        this.adapter = new ArrayAdapter<>(context, 2130903359, this.items);
    }

    /**
     * Replaces the list and secondary text with the given message and hides the dialog buttons;
     * showList brings the list back but does not show the buttons again, so setOkVisible(true) is
     * needed for that.
     */
    public final void showMessage(SpannableString text) {
        this.list.setVisibility(View.GONE);
        this.secondaryContainer.setVisibility(View.GONE);
        this.secondaryView.setVisibility(View.GONE);
        this.messageView.setText(text);
        this.messageView.setVisibility(View.VISIBLE);
        this.setOkVisible(false);
    }

    public final void showList() {
        this.list.setVisibility(View.VISIBLE);
        this.secondaryContainer.setVisibility(View.VISIBLE);
        this.secondaryView.setVisibility(View.VISIBLE);
        this.messageView.setVisibility(View.GONE);
    }

    public final void setOkVisible(boolean visible) {
        this.dialog.setButtonsVisible(visible);
    }

    @Override
    public final ManagedDialog createDialog(BaseActivity activity) {
        this.dialog = new SimpleDialog(activity);
        this.dialog.setTitle(this.title);
        this.dialog.setCanceledOnTouchOutside(true);
        ViewGroup content = (ViewGroup)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903286, null);
        this.list = (ListView)content.findViewById(2131493623);
        this.list.setAdapter(this.adapter);
        this.list.setOnItemClickListener(new ChooserItemClickListener(this));
        this.messageView = (TextView)content.findViewById(2131493149);
        // Link movement makes spans in the message clickable, and the transparent highlight hides
        // the tap highlight on them.
        this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        this.messageView.setHighlightColor(Color.TRANSPARENT);
        this.secondaryContainer = content.findViewById(2131493624);
        this.secondaryView = (TextView)content.findViewById(2131493625);
        // The primary message label is filled only when a message was given; otherwise it keeps
        // whatever text the layout supplies.
        if (this.message != null) {
            TextView messageLabel;
            (messageLabel = (TextView)content.findViewById(2131493622)).setText(this.message);
            messageLabel.setMovementMethod(LinkMovementMethod.getInstance());
            messageLabel.setHighlightColor(Color.TRANSPARENT);
        }

        // secondaryView is filled in only here, when a secondary message exists.
        if (this.secondaryMessage != null) {
            this.secondaryContainer.setVisibility(View.VISIBLE);
            this.secondaryView = (TextView)content.findViewById(2131493625);
            this.secondaryView.setMovementMethod(LinkMovementMethod.getInstance());
            this.secondaryView.setHighlightColor(Color.TRANSPARENT);
            this.secondaryView.setText(this.secondaryMessage);
        }

        this.dialog.setPositiveButton(this.positiveLabel, new ChooserOkListener(this));
        this.dialog.setNegativeButton(this.negativeLabel, new ChooserCancelListener(this));
        // The positive button starts disabled and is enabled by ChooserItemClickListener on a list
        // click, so OK cannot be pressed before a row is picked.
        this.dialog.setPositiveEnabled(false);
        this.dialog.setContent(content);
        return this.dialog;
    }

    @Override
    public final void onCancel() {
        this.callback.onCancel();
    }

    /**
     * Any result reported by the dialog framework is treated as a cancellation.
     */
    @Override
    public final void onDialogResult(ManagedDialog managedDialog, String reason) {
        this.onCancel();
    }
}
