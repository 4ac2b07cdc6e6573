/*
 * A toolbar fragment holding the social sign-up form. newInstance packs the arguments and posts a
 * navigation event that adds the fragment. onCreateView fills the fields from those arguments,
 * wires the text watcher and the submit listener, and builds the terms text with two clickable
 * links. The submit flow runs through SignUpClickListener, SignUpResponseListener and
 * SignUpCallback, which use the package-private fields and setLoading, showError and hideError
 * here.
 */
package unnamed;

import android.graphics.Color;
import com.opera.android.R;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.custom_views.Spinner;

/**
 * Sign-up form of a new social user, who confirms name and e-mail. Arguments: source under "3",
 * session token "0", full name "1", e-mail "2".
 */
public final class SignUpFragment extends BaseToolbarFragment
{
    private TextView errorText;

    /**
     * Read from argument "3"; passed to the sign_up events and to each error log.
     */
    String source;

    /**
     * Read from argument "0" and sent with the sign-up request.
     */
    String sessionToken;

    Button submitButton;

    private Spinner progressSpinner;

    EditText nameField;

    EditText emailField;

    public SignUpFragment()
    {
        super(R.string.sign_up_title);
    }

    /**
     * Nothing is returned: the fragment reaches the screen only through the posted
     * FragmentNavigation event. Name and e-mail are stored with putCharSequence, and token and
     * source with putString, and onCreateView reads them back with the matching getters.
     */
    public static void newInstance(String tag, String source, String sessionToken,
                                   String fullName, String email)
    {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString("3", source);
        args.putString("0", sessionToken);
        args.putCharSequence("1", fullName);
        args.putCharSequence("2", email);
        fragment.setArguments(args);
        EventBus.post(new FragmentNavigation(
                fragment, FragmentMode.ADD, -1, tag, false, false));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The content is inflated into the base class's contentContainer and attached at once, so
        // findView on contentContainer also finds its views.
        View content = inflater.inflate(R.layout.sign_up_content, contentContainer, true);

        errorText = (TextView) ViewFinder.findView(contentContainer, R.id.sign_up_error);

        nameField = (EditText) content.findViewById(R.id.sign_up_name);
        emailField = (EditText) content.findViewById(R.id.sign_up_email);
        submitButton = (Button) content.findViewById(R.id.sign_up_button);
        progressSpinner = (Spinner) content.findViewById(R.id.sign_up_spinner);

        // The watcher is attached before the prefilled text is set. setText then runs it, so the
        // submit button's state matches the prefilled name.
        SimpleTextWatcher textWatcher = new SignUpTextWatcher(this);
        nameField.addTextChangedListener(textWatcher);
        emailField.addTextChangedListener(textWatcher);

        submitButton.setOnClickListener(new SignUpClickListener(this));

        Bundle args = getArguments();
        CharSequence fullName = args.getCharSequence("1");
        nameField.setText(fullName);
        CharSequence email = args.getCharSequence("2");
        emailField.setText(email);
        sessionToken = args.getString("0");
        source = args.getString("3");

        TextView termsView = (TextView) ViewFinder.findView(contentContainer, R.id.terms_sign_up);
        String privacy = getString(R.string.privacy_text);
        String eula = getString(R.string.eula_text);
        String termsText = getString(R.string.sign_up_terms_text, privacy, eula);
        SpannableString spanned = new SpannableString(termsText);

        // Each link span covers the first occurrence of its label in the formatted text. For
        // example, a label of length 7 found at index 20 spans 20 to 27. Both labels must appear
        // in the formatted string, since indexOf returns -1 otherwise and setSpan rejects that
        // range.
        int privacyIndex = termsText.indexOf(privacy);
        int color = AppInfo.getLinkColor(getContext());
        spanned.setSpan(new LinkSpan(this, color, "https://www.vendor.example/privacy"),
                privacyIndex, privacy.length() + privacyIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int eulaIndex = termsText.indexOf(eula);
        spanned.setSpan(new LinkSpan(this, color, "https://www.vendor.example/eula/mobile"),
                eulaIndex, eula.length() + eulaIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsView.setText(spanned, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod delivers taps to the LinkSpan onClick; the transparent colour hides
        // the tap highlight.
        termsView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        termsView.setHighlightColor(Color.TRANSPARENT);
        return view;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public final boolean canGoBack()
    {
        return true;
    }

    @Override
    public final void handleBack(boolean showParent)
    {
        // The cancel event is logged with the source before the default back handling runs.
        AppInfo.logEvent("sign_up", "cancel", source, null);
        super.handleBack(showParent);
    }

    /**
     * Starting to load also hides any earlier error. Stopping leaves the error area alone, so a
     * showError that follows setLoading(false) stays visible.
     */
    final void setLoading(boolean loading)
    {
        submitButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        emailField.setEnabled(!loading);
        nameField.setEnabled(!loading);
        if (loading) {
            hideError();
        }
    }

    /**
     * Shows the text as given; callers pass either the server's message or the connection error
     * string.
     */
    void showError(String message)
    {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    final void hideError()
    {
        errorText.setVisibility(View.GONE);
    }
}
