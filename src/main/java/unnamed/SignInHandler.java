/*
 * Reports a sign-in attempt for one provider: it logs the event, posts the provider to the
 * EventBus, and then shows a chooser on success or a confirm dialog on failure. If the provider's
 * session is not ready yet, the dialog waits for whenReady. Twitter shows a progress fragment in
 * the meantime, so its result runs through SignInTaskCallback and AuthResultRunnable.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

public class SignInHandler extends AuthListener {

    // Content
    private final Activity activity;
    final AccountType provider;
    final AuthProvider session;
    // Private
    private DialogInterface.OnClickListener retryListener;

    // Init

    public SignInHandler(Activity activity, AccountType provider) {
        this.activity = activity;
        this.provider = provider;
        // The session is looked up once and kept. The callbacks read it through this field.
        session = AppServices.getAccountManager().getProvider(provider);
        // Only Twitter gets a retry action. For other providers retryListener stays null, so the
        // failure dialog's positive button gets no listener.
        if (isTwitter()) {
            Runnable action = new SessionRefreshTask(this);
            retryListener = new RetryClickListener(this, action);
        }
    }

    // AuthListener

    @Override
    public void onResult(boolean success) {
        AppInfo.logEvent("sign_in_success", provider, null);
        EventBus.post(new AuthProviderHolder(session));
        // A ready session shows the dialog at once with notDelayed true. The other branches show
        // it later with notDelayed false.
        if (session.isReady()) {
            showResultDialog(success, true); // Ready now
        } else if (isTwitter()) {
            ProgressSignInFragment task = new ProgressSignInFragment();
            session.whenReady(new SignInTaskCallback(this, task));
            // The progress fragment is shown with a fade. SignInTaskCallback waits for it to start
            // before handling the result.
            EventBus.post(FragmentNavigation.withFade(task));
        } else {
            session.whenReady(new SignInResultCallback(this));
        }
    }

    @Override
    public final void onResultWithMessage(boolean success, String error) {
        AppInfo.logEvent(
                "sign_in_fail",
                provider,
                TextUtils.isEmpty(error) ? "" : error.replaceAll(",", " "));
        showResultDialog(success, true);
    }

    // Internal methods

    protected void showResultDialog(boolean success, boolean notDelayed) {
        if (success) {
            new ProviderChooserDialog(activity, provider).show();
        } else {
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(activity);
            // The failure message is set only for a delayed Twitter failure; other failures show
            // the dialog's default text.
            if (!notDelayed && isTwitter()) {
                dialog.setMessageRes(R.string.account_sign_in_failed_msg);
            }
            dialog.positiveListener = retryListener;
            dialog.show();
        }
    }

    private boolean isTwitter() {
        return provider == AccountType.TWITTER;
    }
}
