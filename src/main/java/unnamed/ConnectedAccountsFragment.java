/*
 * Shows controls for connecting and disconnecting a Twitter account and keeps their visibility
 * matched to the Twitter provider's sign-in state. onClick routes the clicks. When signed in, one
 * control opens a ProviderSignInDialog whose callback re-runs popBackStack. Another starts Twitter
 * sign-in through AccountManager with a TwitterConnector, and a third dismisses through the
 * listener and posts navigation to AccountsFragment. popBackStack recomputes which controls are
 * visible.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.StylingTextView;

/**
 * Fragment for connecting and disconnecting a Twitter account.
 */
public final class ConnectedAccountsFragment extends SignInFragment {
    /**
     * Read from the private_mode argument in onCreateView and applied to two text views there.
     */
    private boolean privateMode;
    /**
     * Optional; told to dismiss when the accounts-navigation control is clicked, before the
     * navigation event is posted.
     */
    public Dismissable listener;
    /**
     * Built during field initialisation, so the Twitter provider it holds is fetched once, when
     * the fragment is constructed.
     */
    private final AccountsState accountsState = new AccountsState(this, AppServices.getAccountManager());

    /**
     * Public so the system can re-create the fragment; callers use newInstance, which always
     * supplies the private_mode argument that onCreateView reads.
     */
    public ConnectedAccountsFragment() {
        super(2130903068);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(2131493221).setOnClickListener(this);
        view.findViewById(2131493219).setOnClickListener(this);
        // The social section is shown only when NewsFeedStore reports social support.
        view.findViewById(2131493216).setVisibility(NewsFeedStore.isSocialSupported() ? View.VISIBLE : View.GONE);
        // Sets the initial visibility of the Twitter controls from the current sign-in state.
        popBackStack();
    }

    public static ConnectedAccountsFragment newInstance(boolean privateMode) {
        ConnectedAccountsFragment fragment = new ConnectedAccountsFragment();
        Bundle arguments = new Bundle(1);
        arguments.putBoolean("private_mode", privateMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        privateMode = getArguments().getBoolean("private_mode");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((StylingTextView) ViewFinder.find(view, 2131493726)).setPrivateText(privateMode);
        ((StylingTextView) ViewFinder.find(view, 2131493727)).setPrivateText(privateMode);
        return view;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131493221: {
                AccountsState state = accountsState;
                // The dialog is shown only while signed in; otherwise this click does nothing.
                if (state.accountSource.isSignedIn()) {
                    new ProviderSignInDialog(state.fragment.getActivity(),
                            AccountType.TWITTER,
                            state.accountSource,
                            new ConnectedAccountsSignInCallback(state, state.accountSource)
                    ).show();
                }
                break;
            }
            case 2131493219: {
                AccountsState state = accountsState;
                state.presenter.signInWithTwitter(new TwitterConnector(state, state.fragment.getActivity(), AccountType.TWITTER));
                break;
            }
            case 2131493732:
                if (listener != null) {
                    listener.dismiss();
                }
                EventBus.post(new FragmentNavigation(new AccountsFragment()));
                break;
            default:
                super.onClick(view);
        }
    }

    final void popBackStack() {
        int i = 0;
        View view = getView();
        if (view != null) {
            // Queries the manager again rather than reusing accountsState. The sign-in control is
            // then shown when signed out and hidden when signed in.
            boolean accountSignedIn = AppServices.getAccountManager().getProvider(AccountType.TWITTER).isSignedIn();
            view.findViewById(2131493218).setVisibility(accountSignedIn ? View.GONE : View.VISIBLE);
            View twitterSignOutBtn = view.findViewById(2131493220);
            // i starts at 0, which is View.VISIBLE, and becomes 8, which is View.GONE, when signed
            // out, so the sign-out button shows only while signed in.
            if (!accountSignedIn) {
                i = 8;
            }
            twitterSignOutBtn.setVisibility(i);
        }
    }

    @Override
    protected final void setLoadingState(boolean loading) {
        super.setLoadingState(loading);
        // The social section hides while loading and reappears afterwards, but only where social
        // support is reported.
        if (NewsFeedStore.isSocialSupported()) {
            View view = getView();
            if (view != null) {
                view.findViewById(2131493216).setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    protected final boolean isTopFragment() {
        return false;
    }

    @Override
    protected final void refreshState(boolean loading) {
        // Whatever value is passed, the loading state is cleared.
        setLoadingState(false);
    }
}
