package unnamed;

import com.opera.android.R;

/**
 * Asks whether to leave (or reload) a page that wants to keep the user: the positive button
 * leaves, the negative one stays.
 */
final class JsBeforeUnloadDialog extends JsConfirmDialog {
    private final boolean reload;

    JsBeforeUnloadDialog(DialogCallback callback, String message, boolean reload) {
        super(callback, message, null);
        this.reload = reload;
    }

    @Override
    public ManagedDialog createDialog(BaseActivity activity) {
        CustomDialog d = (CustomDialog) super.createDialog(activity);
        d.setTitle(reload ? R.string.js_dialog_before_reload_title : R.string.js_dialog_before_unload_title);
        d.setPositiveButtonRes(reload ? R.string.js_dialog_reload_this_page_button : R.string.js_dialog_leave_this_page_button, this);
        d.setNegativeButtonRes(reload ? R.string.js_dialog_dont_reload_this_page_button : R.string.js_dialog_stay_on_this_page_button, this);
        return d;
    }
}
