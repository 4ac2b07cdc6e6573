package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the sign-in screens. It inflates the subclass's layout, starts a Google or Facebook
 * login from the method buttons, hands the activity results back to the running LoginSession and
 * follows the account observers' events.
 */
public abstract class SignInFragment extends Fragment implements View.OnClickListener, AccountObserver {
    private final int layoutId;

    protected SignInFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Opens the sign-in screen under the given tag, on the back stack. */
    public static void show(String tag) {
        EventBus.post(new FragmentNavigation(ConnectedAccountsFragment.newInstance(false), tag, true));
    }

    /** Opens the sign-in screen as an overlay; it may be requested while state is being saved. */
    public static void showAsOverlay(String tag) {
        EventBus.post(new FragmentNavigation(ConnectedAccountsFragment.newInstance(false), FragmentMode.OVERLAY, -1, tag, true, true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(2131493728).setOnClickListener(this);
        view.findViewById(2131493729).setOnClickListener(this);
        view.findViewById(2131493732).setOnClickListener(this);
        AppServices.getAccountManager().addObserver(this);
    }

    @Override
    public void onDestroyView() {
        AppServices.getAccountManager().removeObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131493728:
                startLogin(AccountType.GOOGLE);
                break;
            case 2131493729:
                startLogin(AccountType.FACEBOOK);
                break;
            default:
                break;
        }
    }

    private void startLogin(AccountType type) {
        AccountManager manager = AppServices.getAccountManager();
        manager.activity = getActivity();
        setLoadingState(true);
        manager.startLogin(this, type);
    }

    /**
     * Facebook's result goes to the session's callback manager; the Google account chooser answers
     * with request code 1000 and the chosen account's token is then fetched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginSession session = AppServices.getAccountManager().loginFlow;
        if (session == null) {
            return;
        }
        if (session.type == AccountType.FACEBOOK) {
            session.callbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (session.type == AccountType.GOOGLE && requestCode == 1000 && session.googleHelper != null) {
            GoogleTokenFetcher fetcher = session.googleHelper;
            if (resultCode == Activity.RESULT_OK && data != null) {
                fetcher.account = new Account(data.getStringExtra("authAccount"), data.getStringExtra("accountType"));
                fetcher.start();
            } else {
                fetcher.listener.onFinished();
            }
        }
    }

    /** Hides the login methods while a sign-in runs. */
    protected void setLoadingState(boolean loading) {
        View view = getView();
        if (view != null) {
            view.findViewById(2131493725).setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    /** Whether this screen closes once a sign-in succeeds. */
    protected abstract boolean isTopFragment();

    protected abstract void refreshState(boolean loading);

    @Override
    public void onSignInStarted() {
        refreshState(true);
    }

    @Override
    public void onSignedIn(AuthProvider provider) {
        if (isTopFragment() && isAdded()) {
            getFragmentManager().popBackStack();
        } else {
            refreshState(false);
        }
    }

    @Override
    public void onSignOut() {
        refreshState(false);
    }

    @Override
    public void onSignInFailed() {
        refreshState(false);
    }
}
