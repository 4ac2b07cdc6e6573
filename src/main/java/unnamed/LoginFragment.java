/*
 * Login screen for the primary account, with an optional section for connecting the TWITTER
 * account. onCreateView binds the views, routes clicks to onClick, and calls updateVisibility to
 * show the logged-in or logged-out layout. A submit turns on loading and starts sign-in with a
 * listener chosen per account type. If that account is already signed in, a link dialog opens
 * instead, and its LoginCallback clears loading and refreshes visibility. Helper classes in the
 * package call back into the package-private members here, such as getEmail, setLoading, hideError
 * and submitButton.
 */
package unnamed;

import com.opera.android.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.account.auth.OperaAuthenticationActivity;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.Spinner;
import com.opera.android.custom_views.StylingTextView;

public abstract class LoginFragment extends Fragment implements View.OnClickListener
{
    private TextView createAccountHint;
    private StylingTextView termsLink;
    private StylingTextView lostPasswordLink;
    private View loggedInContainer;
    Button submitButton;
    LayoutDirectionLinearLayout formContainer;
    private EditText emailField;
    TextView errorText;
    private EditText passwordField;
    private View loggedOutContainer;
    /**
     * Both providers are looked up once at construction and reused for every visibility check and
     * click.
     */
    final OperaAuthProvider primaryAccount;
    /**
     * Read from the "private_mode" argument and passed to setPrivateText of the four title and
     * text views; stays false when no arguments are set.
     */
    private boolean privateMode;
    private View socialSection;
    private View twitterConnectedView;
    private View twitterConnectButton;
    private final AuthProvider twitterAccount;
    private Spinner progressSpinner;

    public LoginFragment()
    {
        super();
        // The OPERA provider must be an OperaAuthProvider, or construction throws
        // ClassCastException.
        primaryAccount = (OperaAuthProvider) AppServices
                .getAccountManager().getProvider(AccountType.OPERA);
        twitterAccount = AppServices.getAccountManager().getProvider(AccountType.TWITTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        if (args != null) {
            privateMode = args.getBoolean("private_mode");
        }
        View root = inflater.inflate(R.layout.login_fragment, container, false);
        loggedOutContainer = ViewFinder.findView(root, R.id.logged_out_container);
        passwordField = (EditText) ViewFinder.findView(root, R.id.password_login);
        emailField = (EditText) ViewFinder.findView(root, R.id.email_login);
        View toggleView = ViewFinder.findView(root, R.id.pw_toggle);
        toggleView.setOnClickListener(new PasswordToggleListener(passwordField));
        submitButton = (Button) ViewFinder.findView(root, R.id.submit_btn);
        formContainer = (LayoutDirectionLinearLayout) ViewFinder.findView(root, R.id.form_container);
        errorText = (TextView) ViewFinder.findView(root, R.id.login_error);
        termsLink = (StylingTextView) ViewFinder.findView(root, R.id.terms_login);
        lostPasswordLink = (StylingTextView) ViewFinder.findView(root, R.id.lost_password);
        createAccountHint = (TextView) ViewFinder.findView(root, R.id.create_account_hint);
        progressSpinner = (Spinner) ViewFinder.findView(root, R.id.progress_spinner);
        loggedInContainer = ViewFinder.findView(root, R.id.logged_in_container);
        twitterConnectedView = ViewFinder.findView(root, R.id.twitter_connected);
        twitterConnectButton = ViewFinder.findView(root, R.id.twitter_connect);
        socialSection = ViewFinder.findView(root, R.id.social_section);

        // One watcher serves both fields, because whether submit is enabled depends on both
        // values.
        SimpleTextWatcher textWatcher = new LoginTextWatcher(this);
        passwordField.addTextChangedListener(textWatcher);
        emailField.addTextChangedListener(textWatcher);
        // Only the e-mail field gets an editor action listener here.
        emailField.setOnEditorActionListener(new LoginEditorActionListener(this));
        formContainer.setOnClickListener(this);
        ViewFinder.findView(root, R.id.logged_in_email).setOnClickListener(this);
        ViewFinder.findView(root, R.id.twitter_labels).setOnClickListener(this);
        ViewFinder.findView(root, R.id.twitter_text).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        termsLink.setOnClickListener(this);
        lostPasswordLink.setOnClickListener(this);
        createAccountHint.setOnClickListener(this);
        ViewFinder.findView(root, R.id.connect_device).setOnClickListener(this);
        ((StylingTextView) ViewFinder.findView(root, R.id.login_title)).setPrivateText(privateMode);
        ((StylingTextView) ViewFinder.findView(root, R.id.login_subtitle)).setPrivateText(privateMode);
        ((StylingTextView) ViewFinder.findView(root, R.id.logged_in_title)).setPrivateText(privateMode);
        ((StylingTextView) ViewFinder.findView(root, R.id.logged_in_text)).setPrivateText(privateMode);
        // This runs after every view is bound, because it touches the containers and the social
        // views.
        updateVisibility();
        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // If the view goes away while a sign-in is still pending, the login is cancelled and the
        // loading state is cleared.
        if (!primaryAccount.isSignedIn()) {
            // The spinner's visibility is the only record of a pending sign-in; no separate flag
            // is kept.
            boolean loading = progressSpinner.getVisibility() == View.VISIBLE;
            if (loading) {
                primaryAccount.cancelLogin();
                setLoading(false);
            }
        }
    }

    /**
     * Visibility is read from the providers' current state, so calling this after any sign-in
     * result brings the screen up to date. When social sign-in is not supported, the whole social
     * section is hidden and the TWITTER state is not read.
     */
    protected final void updateVisibility()
    {
        boolean loggedIn = primaryAccount.isSignedIn();
        loggedInContainer.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        loggedOutContainer.setVisibility(!loggedIn ? View.VISIBLE : View.GONE);
        if (NewsFeedStore.isSocialSupported()) {
            boolean twitterLoggedIn = twitterAccount.isSignedIn();
            twitterConnectedView.setVisibility(twitterLoggedIn ? View.VISIBLE : View.GONE);
            twitterConnectButton.setVisibility(!twitterLoggedIn ? View.VISIBLE : View.GONE);
            socialSection.setVisibility(View.VISIBLE);
        } else {
            socialSection.setVisibility(View.GONE);
        }
    }

    /**
     * The spinner replaces the submit button and the inputs are disabled.
     */
    final void setLoading(boolean loading)
    {
        // Each setLoading(true) needs a later setLoading(false) from a callback, or the form stays
        // disabled; onDestroyView handles a view that goes away mid sign-in.
        submitButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        emailField.setEnabled(!loading);
        passwordField.setEnabled(!loading);
        lostPasswordLink.setEnabled(!loading);
        formContainer.setEnabled(!loading);
        termsLink.setEnabled(!loading);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.lost_password:
                AppInfo.logLostPasswordClick();
                // With an empty e-mail field, the plain lost-password page opens. Otherwise the
                // typed text is added as the username query parameter, which Uri.Builder encodes.
                CharSequence username = getEmail();
                String url = TextUtils.isEmpty(username) ? "https://auth.vendor.example/account/lost-password"
                        : Uri.parse("https://auth.vendor.example/account/lost-password").
                        buildUpon().appendQueryParameter("username", username.toString()).
                        build().toString();
                openUrl(url);
                break;
            case R.id.submit_btn:
                submitLogin();
                break;
            case R.id.connect_device:
                openUrl("https://auth.vendor.example");
                break;
            case R.id.terms_login:
                openUrl("https://www.vendor.example/eula/mobile");
                break;
            case R.id.create_account_hint:
                startActivity(new Intent(getActivity(), OperaAuthenticationActivity.class));
                break;
            // The logged-in e-mail and the TWITTER text open the link dialog only when that
            // account is signed in, and do nothing otherwise.
            case R.id.logged_in_email:
                if (primaryAccount.isSignedIn()) {
                    showLinkDialog(primaryAccount, AccountType.OPERA);
                }
                break;
            case R.id.twitter_labels:
                // login opens the link dialog if TWITTER is already signed in, and otherwise
                // starts the TWITTER sign-in.
                login(AccountType.TWITTER);
                break;
            case R.id.twitter_text:
                if (twitterAccount.isSignedIn()) {
                    showLinkDialog(twitterAccount, AccountType.TWITTER);
                }
                break;
            default:
                break;
        }
    }

    final void submitLogin()
    {
        // Loading is turned on before login, so both the sign-in path and the link-dialog path
        // start from a disabled form.
        setLoading(true);
        login(AccountType.OPERA);
    }

    /**
     * The provider is fetched again from the account manager, and its current state picks the
     * path. The type held by primaryAccount gets a PrimarySignInListener, TWITTER gets a
     * SignInCompletionListener, and every other type gets an EmptySignInListener.
     */
    private void login(AccountType type)
    {
        AuthProvider provider = AppServices.getAccountManager().getProvider(type);
        if (provider.isSignedIn()) {
            showLinkDialog(provider, type);
        } else {
            AuthListener listener;
            // default comes first in the switch, but it still matches only types other than the
            // two listed cases.
            switch (type) {
                default:
                    listener = new EmptySignInListener(this);
                    break;
                case OPERA:
                    listener = new PrimarySignInListener(this, getActivity(), type);
                    break;
                case TWITTER:
                    listener = new SignInCompletionListener(this, getActivity(), type);
                    break;
            }
            switch (type) {
                case OPERA:
                    // The password is passed before the e-mail in this call.
                    AppServices.getAccountManager().signInWithOpera(getPassword(), getEmail(), listener);
                    break;
                case TWITTER:
                    AppServices.getAccountManager().signInWithTwitter(listener);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loading is set before the dialog opens; LoginCallback clears it and refreshes visibility
     * when the dialog reports a result.
     */
    private void showLinkDialog(AuthProvider provider, AccountType type)
    {
        setLoading(true);
        AuthListener callback = new LoginCallback(this, provider);
        ProviderSignInDialog dialog = new ProviderSignInDialog(getActivity(), type, provider,
                callback);
        dialog.show();
    }

    final void hideError()
    {
        // hideError and showLoginError switch formContainer's visibility, not errorText's.
        formContainer.setVisibility(View.GONE);
    }

    public void openUrl(String url)
    {
        // The navigation is marked as opened from a link. A RunnableHolder event is posted on the
        // bus after open is called.
        NavigationParamsBuilder builder = NavigationRequest.withUrl(url);
        builder.ownerState = TabOpenSource.Link;
        builder.postDataPolicy = BrowserFlag.YES;
        builder.open();
        EventBus.post(new RunnableHolder());
    }

    final String getEmail()
    {
        return emailField.getText().toString();
    }

    final String getPassword()
    {
        return passwordField.getText().toString();
    }

    // Shows the message for a failed sign-in, or hides the error area when there is none.
    final void showLoginError(AuthError error)
    {
        if (error == null) {
            hideError();
        } else {
            // createAccountHint is shown only for USER_DOES_NOT_EXIST and hidden for any other
            // error, so a hint from an earlier attempt does not linger.
            boolean unknownUser = error == AuthError.USER_DOES_NOT_EXIST;
            createAccountHint.setVisibility(unknownUser ? View.VISIBLE : View.GONE);
            // The message id depends on both the error and whether the typed e-mail looks like an
            // e-mail address.
            int messageId = OperaAuthProvider.errorMessageId(error, AppInfo.isEmailLike((CharSequence) getEmail()));
            errorText.setText(getText(messageId));
            formContainer.setVisibility(View.VISIBLE);
        }
    }
}
