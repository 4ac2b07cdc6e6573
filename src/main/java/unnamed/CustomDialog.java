/*
 * Builds a dialog whose title, message, content view, checkbox and three buttons can be configured
 * before or after it is created. Each setter stores its value in a field and, if the views already
 * exist, applies it at once; onCreate inflates the layout from getLayoutResId, looks up the views
 * and replays the stored values. Button state lives in the DialogButtonBar, which keeps it until
 * bind. Show listeners from callers are only held in showListener, while a DialogShowListener is
 * what the base Dialog gets.
 */
package unnamed;

import com.opera.android.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.Spinner;

public class CustomDialog extends Dialog implements ManagedDialog {
    /**
     * Used when no params are given, and by attachContent when contentParams is null: full width,
     * height wrapping the content.
     */
    private static final FrameLayout.LayoutParams defaultLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    private View actionView;
    private FrameLayout contentContainer;
    private FrameLayout.LayoutParams contentParams;
    private View contentView;
    /**
     * Once set it is never cleared here, so every later onCreate keeps the container padding at
     * zero.
     */
    private boolean contentPaddingRemoved;
    private boolean hasCheckBox;
    private CheckBox checkBox;
    private boolean checkBoxChecked;
    /**
     * Starts false, so onCreate hides the dialog_action view unless setButtonsVisible(true) came
     * first.
     */
    private boolean buttonsVisible;
    DialogInterface.OnShowListener showListener;
    private TextView titleView;
    private TextView messageView;
    private CharSequence title;
    private CharSequence message;
    public boolean paddingless;
    public Spinner spinner;
    public int checkBoxTextId;
    public final DialogButtonBar buttonBar;
    /**
     * Both constructors set this to true, so onCreate hides dialog_dismiss_footer unless a caller
     * clears it before the dialog is created.
     */
    public boolean hideFooter;

    public CustomDialog(Context context) {
        super(context);
        this.buttonBar = new DialogButtonBar();
        this.hideFooter = true;
    }

    protected CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.buttonBar = new DialogButtonBar();
        this.hideFooter = true;
    }

    public final void setContent(View view) {
        setContentWithParams(view, defaultLayoutParams);
    }

    /**
     * Every call also zeroes the container padding; the content only reaches the screen once
     * onCreate has run.
     */
    public final void setContentWithParams(View view, FrameLayout.LayoutParams layoutParams) {
        this.contentView = view;
        this.contentParams = layoutParams;
        attachContent();
        removeContentPadding();
    }

    /**
     * Runs from both setContentWithParams and onCreate and acts only when the container exists and
     * a content view was set, so whichever comes second attaches the view. The message view is
     * hidden so the content takes its place.
     */
    private void attachContent() {
        if (this.contentContainer != null && this.contentView != null) {
            this.messageView.setVisibility(View.GONE);
            this.contentContainer.addView(this.contentView, this.contentParams == null ? defaultLayoutParams : this.contentParams);
        }
    }

    public final void removeContentPadding() {
        this.contentPaddingRemoved = true;
        applyContentPadding();
    }

    private void applyContentPadding() {
        if (this.contentPaddingRemoved && this.contentContainer != null) {
            this.contentContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Takes effect only if paddingless is set and the views exist; onCreate calls it, so setting
     * paddingless before creation is enough.
     */
    public final void removeInnerPadding() {
        if (this.paddingless && this.contentContainer != null) {
            findViewById(R.id.dialog).setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        // The isShowing check makes dismiss calls on a hidden dialog do nothing, and
        // ViewFinder.beforeDismiss gets the window before the base class dismisses it.
        if (isShowing()) {
            ViewFinder.beforeDismiss(getWindow());
            super.dismiss();
        }
    }

    public final boolean isCheckBoxChecked() {
        // False when setCheckBoxChecked was never called, whatever the view holds.
        return this.hasCheckBox && this.checkBox.isChecked();
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        // Does not call super: onCreate registers a DialogShowListener with the base Dialog, which
        // would replace any listener set there earlier, so the caller's listener is only stored.
        this.showListener = onShowListener;
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        if (this.titleView != null) {
            this.titleView.setText(this.title);
            // TextUtils.isEmpty also covers null, so a null or empty title sets the title view to
            // GONE.
            int visibility = TextUtils.isEmpty(this.title) ? View.GONE : View.VISIBLE;
            this.titleView.setVisibility(visibility);
        }
    }

    @Override
    public void setTitle(int titleResId) {
        setTitle(getContext().getString(titleResId));
    }

    public final void setMessage(CharSequence charSequence) {
        this.message = charSequence;
        if (this.messageView != null) {
            this.messageView.setText(charSequence);
        }
    }

    public final void setMessageRes(int messageResId) {
        setMessage(getContext().getString(messageResId));
    }

    public final void setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        // wrapListener turns a null listener into a null callback; the button is still shown with
        // the text.
        this.buttonBar.positiveButton.setTextWithCallback(charSequence, wrapListener(onClickListener));
    }

    public final void setPositiveEnabled(boolean enabled) {
        this.buttonBar.positiveButton.setEnabled(enabled);
    }

    public final void setPositiveButtonRes(int textResId, DialogInterface.OnClickListener onClickListener) {
        setPositiveButton(getContext().getString(textResId), onClickListener);
    }

    public final void setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        this.buttonBar.negativeButton.setTextWithCallback(charSequence, wrapListener(onClickListener));
    }

    public final void setNegativeButtonRes(int textResId, DialogInterface.OnClickListener onClickListener) {
        setNegativeButton(getContext().getString(textResId), onClickListener);
    }

    public final void setButtonsVisible(boolean visible) {
        this.buttonsVisible = visible;
        if (this.actionView != null) {
            this.actionView.setVisibility(this.buttonsVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come first: every findViewById below searches this layout.
        setContentView(getLayoutResId());
        // Binding replays the button text, listeners and enabled flags stored before creation.
        this.buttonBar.bind(findViewById(R.id.action_buttons));
        this.contentContainer = (FrameLayout) findViewById(R.id.dialog_content);
        this.titleView = (TextView) findViewById(R.id.dialog_title);
        this.messageView = (TextView) findViewById(R.id.dialog_message);
        this.checkBox = (CheckBox) findViewById(R.id.dialog_checkbox);
        this.spinner = (Spinner) findViewById(R.id.dialog_spinner);
        this.actionView = findViewById(R.id.dialog_action);
        // Applies the stored flag; with the field default of false the action view is hidden.
        setButtonsVisible(this.buttonsVisible);
        this.actionView.setOnClickListener(new DialogDismissListener(this));
        setTitle(this.title);
        setMessage(this.message);
        // Must follow the messageView lookup, since attaching content hides the message.
        attachContent();
        // The checkbox keeps its layout state unless setCheckBoxChecked was called.
        if (this.hasCheckBox) {
            this.checkBox.setVisibility(View.VISIBLE);
            this.checkBox.setChecked(this.checkBoxChecked);
            this.checkBox.setText(this.checkBoxTextId);
        }
        applyContentPadding();
        removeInnerPadding();
        // Runs after bind and the button setup so each button's visibility is known when spacing
        // is chosen.
        this.buttonBar.updateMargins();
        if (this.hideFooter) {
            findViewById(R.id.dialog_dismiss_footer).setVisibility(View.GONE);
        }
        // Registered on the base class directly, because this class's override only stores caller
        // listeners.
        super.setOnShowListener(new DialogShowListener(this));
    }

    /**
     * Subclasses may return another layout; it must contain the ids onCreate looks up, since
     * action_buttons, dialog_action and, when hideFooter is set, dialog_dismiss_footer are used
     * without null checks.
     */
    protected int getLayoutResId() {
        return R.layout.dialog_overlay;
    }

    public final void setCheckBoxChecked(boolean checked) {
        // This is the only place that turns the checkbox on; isCheckBoxChecked and onCreate both
        // depend on the flag.
        this.hasCheckBox = true;
        this.checkBoxChecked = checked;
        if (this.checkBox != null) {
            this.checkBox.setVisibility(View.VISIBLE);
            this.checkBox.setChecked(this.checkBoxChecked);
        }
    }

    private ButtonClickListener wrapListener(DialogInterface.OnClickListener onClickListener) {
        // Null stays null so a missing listener yields no callback object; otherwise the dialog
        // and listener are wrapped in a ButtonClickListener.
        return onClickListener == null ? null : new ButtonClickListener(this, onClickListener, (byte) 0);
    }
}
