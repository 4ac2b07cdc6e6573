/*
 * Controls the omni bar's URL field. On every text edit it classifies the trimmed input as empty,
 * URL or text, informs the registered OmniBarCallbacks and the state listener, and on Enter it
 * opens the typed URL, runs a search or only moves focus. Refreshes go through one PendingUpdate:
 * this class sets its init, update or refresh flags and then schedules a run. Between hide and
 * reset, a private span tracks the range edited during composing, and reset strips a typed leading
 * space and any javascript: prefix from that range.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.bar.OmniBar;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.widget.UrlFieldEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.chromium.base.ThreadUtils;

public class UrlBarController implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, StateController, SearchEngineListener {
    /**
     * Matches optional leading space or control characters followed by one or more javascript:
     * prefixes, each of which may be followed by more such characters; only the word javascript is
     * case-insensitive. For example, " JavaScript: javascript:alert(1)" matches everything before
     * alert.
     */
    private static Pattern JAVASCRIPT_PATTERN = Pattern.compile("^[\\p{Z}\\p{C}]*((?i)javascript(?-i):[\\p{Z}\\p{C}]*)+");
    /**
     * True from hide until reset; while it is set, onTextChanged widens the tracked span over each
     * edit.
     */
    private boolean composing;
    /**
     * Becomes true when a single space character is inserted during composing and stays true until
     * reset, which uses it to drop a space at the start of the composed range.
     */
    private boolean leadingSpaceTyped;
    protected ButtonConfig leftButtons;
    protected boolean hideSuggestions;
    protected boolean keepFocus;
    public OmniStateCallbacks listener;
    public ValueCallback stateListener;
    boolean wasFocused;
    /**
     * When false, leaving the active state in setActive calls onCancel on every listener.
     * setSkipFocus(false), used after opening a URL or a search, sets it true so no cancel is
     * reported.
     */
    private boolean suppressFocusChange;
    /**
     * Set by setTab and cleared by setUrl; while it is set, setContentState always stores
     * FIRST_CHOICE.
     */
    SearchEngineEntry currentTab;
    View.OnClickListener clickListener;
    public final MultiClickListener state = new MultiClickListener((byte) 0);
    /**
     * Classification of the trimmed text, updated on every text change and read by onEnterPressed
     * to choose the action.
     */
    protected int urlState = UrlInputType.EMPTY;
    /**
     * Marker span object whose only job is to track the range edited during composing; it carries
     * no styling.
     */
    private final Object spanTag = new Object();
    OmniBar bar;
    private SearchBridge searchLauncher;
    /**
     * Shared deferred refresher. The helpers below set its needsInit, needsUpdate or needsRefresh
     * flags before calling scheduleRun, and the state setters call requestUpdate.
     */
    private final PendingUpdate suggestionRefresher;
    private List<OmniBarCallbacks> listeners;
    public UrlFieldEditText urlField;
    View leftButton;
    ImageView securityIcon;
    ImageView favicon;
    StylingImageButton clearButton;
    protected int focusState;
    protected int contentState;

    protected boolean initialized;
    /**
     * Whether the field was empty at the last text change; a flip in either direction requests an
     * update.
     */
    boolean textEmpty;
    protected ButtonConfig rightButtons;

    /**
     * Wraps the current search engine's icon so it is sized by a pixel dimension read from
     * resources.
     */
    static Drawable createSearchEngineIcon(UrlBarController controller) {
        Drawable drawable = SearchEngineManager.instance.getCurrentEngine().getIcon(controller.bar.getContext());
        return new SizedDrawable(drawable, controller.bar.getResources().getDimensionPixelSize(2131427641));
    }

    /**
     * This helper and the next forward the primary or secondary action to the listener; with no
     * listener set, the action is dropped.
     */
    static void dispatchPrimaryAction(UrlBarController controller) {
        if (controller.listener != null) {
            controller.listener.onPrimaryAction();
        }
    }

    static void dispatchSecondaryAction(UrlBarController controller) {
        if (controller.listener != null) {
            controller.listener.onSecondaryAction();
        }
    }

    static Resources getResources(UrlBarController controller) {
        return controller.bar.getResources();
    }

    /**
     * Launches the platform speech recognizer with the free-form language model, and the result
     * comes back through VoiceSearchCallback. The bar's context must be a BaseBrowserActivity, or
     * the cast throws.
     */
    static void startVoiceSearch(UrlBarController controller) {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        ((BaseBrowserActivity) controller.bar.getContext()).startActivityWithCallback(intent, new VoiceSearchCallback(controller));
    }

    /**
     * Answers whether any installed activity handles the speech-recognition intent; ThreadUtils
     * asserts that it runs on the UI thread.
     */
    static boolean isVoiceSearchSupported(UrlBarController controller) {
        Context context = controller.bar.getContext();
        ThreadUtils.assertOnUiThread();
        // The lookup result is cached for the lifetime of the process.
        if (AppInfo.voiceSearchSupported == null) {
            AppInfo.voiceSearchSupported = context.getPackageManager()
                    .queryIntentActivities(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 0).size() > 0;
        }
        return AppInfo.voiceSearchSupported;
    }

    public UrlBarController(OmniBar bar, SearchBridge searchLauncher) {
        this.bar = bar;
        this.searchLauncher = searchLauncher;

        // Both helpers come from overridable factory methods and must exist before the
        // PendingUpdate that takes them.
        final OmniButtonController focusHandler = createFocusHandler();
        final ToggleButtonController delegate = createDelegate();
        suggestionRefresher = new PendingUpdate(this, focusHandler, delegate);

        listeners = new ArrayList<>();

        urlField = (UrlFieldEditText) ViewFinder.findView(bar, R.id.url_field);
        leftButton = ViewFinder.findView(bar, R.id.secondary_action);
        securityIcon = (ImageView) ViewFinder.findView(bar, R.id.url_security);
        favicon = (ImageView) ViewFinder.findView(bar, R.id.url_favicon);
        clearButton = (StylingImageButton) ViewFinder.findView(bar, R.id.action_clear);

        // Starts inactive with FIRST_CHOICE content and an empty field; listeners are attached
        // only after these fields and the child views are set.
        focusState = Mode.MODE_INACTIVE;
        focusHandler.reset();
        delegate.applyHidden();
        contentState = ChoiceType.FIRST_CHOICE;
        initialized = true;
        textEmpty = true;
        // Queues a full refresh for the initial state before any text arrives.
        refreshSuggestions();
        urlField.imeListener = this;
        urlField.setOnEditorActionListener(this);
        urlField.addTextChangedListener(this);
        TextSelectionCallback.install(urlField);
        leftButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        SearchEngineManager.instance.addListener(this);
    }

    protected OmniButtonController createFocusHandler() {
        return new OmniButtonController(this);
    }

    protected ToggleButtonController createDelegate() {
        return new ToggleButtonController(this);
    }

    /**
     * Loads a drawable resource and tints it with one fixed color resource.
     */
    protected Drawable getIcon(int drawable) {
        return DrawableUtils.tintDrawableColor(ResourceDrawables.getDrawable(bar.getContext(), drawable), ResourceDrawables.getColor(bar.getContext(), 2131558940));
    }

    public final boolean addListener(OmniBarCallbacks listener) {
        return listeners.add(listener);
    }

    /**
     * Shows a search engine entry's decoded name as both the URL and the display text. currentTab
     * is set first, so the setContentState call below, and any later one, store FIRST_CHOICE.
     */
    public final void setTab(SearchEngineEntry tab) {
        currentTab = tab;
        String a = tab.name.decode();
        applyUrl(a, a);
        setContentState(ChoiceType.FIRST_CHOICE);
    }

    public final void setUrl(String url, String displayUrl) {
        // Clearing currentTab first lets later setContentState calls store their own argument
        // again.
        currentTab = null;
        applyUrl(url, displayUrl);
    }

    private void applyUrl(String url, String displayUrl) {
        urlField.setUrl(url, displayUrl);
        // When the field has focus, the cursor moves to the end of the new text.
        if (urlField.isFocused()) {
            Selection.setSelection(urlField.getText(), urlField.length());
        }
        refreshSuggestions();
    }

    public final void setFocusState(int focusState) {
        // MODE_ACTIVE resends the current input state to stateListener even when the mode is
        // unchanged; the refreshes run only on an actual change.
        if (focusState == Mode.MODE_ACTIVE) {
            notifyState(urlState);
        }
        if (this.focusState != focusState) {
            this.focusState = focusState;
            refreshSuggestions();
            refreshView();
        }
    }

    public final void setContentState(int contentState) {
        // While a search engine entry is shown, any requested state is replaced by FIRST_CHOICE,
        // and an update is requested only when the stored value changes.
        if (currentTab != null) {
            contentState = ChoiceType.FIRST_CHOICE;
        }
        if (this.contentState != contentState) {
            this.contentState = contentState;
            suggestionRefresher.requestUpdate();
        }
    }

    public final void setFlags(boolean hideSuggestions, boolean wasFocused) {
        // An update is requested only when at least one of the two flags actually changes.
        if (this.hideSuggestions != hideSuggestions || this.wasFocused != wasFocused) {
            this.hideSuggestions = hideSuggestions;
            this.wasFocused = wasFocused;
            suggestionRefresher.requestUpdate();
        }
    }

    public final void setKeepFocus(boolean keepFocus) {
        this.keepFocus = keepFocus;
        refreshView();
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
        refreshView();
    }

    /**
     * Makes the field unfocusable both normally and in touch mode.
     */
    public final void disableFocus() {
        urlField.setFocusable(false);
        urlField.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the click listener of the matching ButtonConfig, so leftButtons
        // and rightButtons must be set before their button is clicked; other ids are ignored.
        switch (view.getId()) {
            case R.id.secondary_action:
                leftButtons.clickListener.onClick(view);
                break;
            case R.id.action_clear:
                rightButtons.clickListener.onClick(view);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshUrlStyle();
    }

    /**
     * Sets the bar's text direction from the field's content, then aligns the text right for a
     * right-to-left layout and left otherwise, centered vertically in both cases.
     */
    private void refreshUrlStyle() {
        Editable text = urlField.getEditableText();
        bar.getDirectionHelper().setMode(AppInfo.getTextDirection(text.toString()));
        urlField.setGravity((AppInfo.isRtl(bar) ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        boolean isEmpty = false;
        // The span update comes first; then the input is classified, the view refreshed if active,
        // the listeners and stateListener told, and finally the empty flag checked.
        if (composing) {
            if (!leadingSpaceTyped) {
                leadingSpaceTyped = count == 1 && before == 0 && Character.isSpaceChar(sequence.charAt(start));
            }
            // Track the range of text changed while composing.
            Editable editable = (Editable) sequence;
            int spanStart = editable.getSpanStart(spanTag);
            int spanEnd = editable.getSpanEnd(spanTag);
            // A start or end of -1 means no span is attached yet. Otherwise the old range and this
            // edit's inserted range are joined; for example, a span of 2..5 and 3 characters
            // inserted at 6 give 2..9.
            int min = spanStart == -1 ? start : Math.min(spanStart, start);
            int max = spanEnd == -1 ? count + start : Math.max(spanEnd, count + start);
            editable.removeSpan(spanTag);
            editable.setSpan(spanTag, min, max, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Classification uses the trimmed text, so input made only of whitespace counts as EMPTY.
        String trim = sequence.toString().trim();
        if (trim.isEmpty()) {
            urlState = UrlInputType.EMPTY;
        } else if (UrlUtils.isUrlInput(trim)) {
            urlState = UrlInputType.URL;
        } else {
            urlState = UrlInputType.TEXT;
        }
        if (focusState == Mode.MODE_ACTIVE) {
            refreshView();
        }
        for (OmniBarCallbacks omniBarCallbacks : listeners) {
            omniBarCallbacks.onTextChanged(sequence);
        }
        notifyState(urlState);
        // Unlike urlState, emptiness here uses the untrimmed length, so a lone space is EMPTY
        // input but still counts as non-empty text.
        if (sequence.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty != textEmpty) {
            textEmpty = isEmpty;
            suggestionRefresher.requestUpdate();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only Enter key events are handled: the key-up submits, and both down and up return true.
        // Any other key, or an IME action with no key event, returns false.
        if (event != null) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        this.onEnterPressed();
                    }
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    final void onEnterPressed() {
        // Set to true first; each known branch then overwrites it through setSkipFocus before
        // focus moves, and an unknown state leaves it true.
        suppressFocusChange = true;
        String text = getUrlText();
        // EMPTY (1) keeps the text. URL (2) and TEXT (3) open it as a typed URL or search it.
        switch (urlState) {
            case 1:
                setSkipFocus(true);
                return;
            case 2:
                setSkipFocus(false);
                SearchBridge.openUrl(text, TabOpenSource.Typed);
                return;
            case 3:
                setSkipFocus(false);
                searchLauncher.search(text);
                return;
            default:
                return;
        }
    }

    public final void setSkipFocus(boolean skipFocus) {
        // The value is inverted. skipFocus true leaves the flag false, so the next loss of focus
        // reports onCancel; false sets it true, so no cancel fires. Then BaseToolbar.focusRoot is
        // called with the bar.
        suppressFocusChange = !skipFocus;
        BaseToolbar.focusRoot(bar);
    }

    /**
     * Asks for both an init pass and an update pass.
     */
    private void refreshSuggestions() {
        PendingUpdate pendingUpdate = suggestionRefresher;
        pendingUpdate.needsInit = true;
        pendingUpdate.needsUpdate = true;
        pendingUpdate.scheduleRun();
    }

    /**
     * Asks for an init pass only; the update flag keeps whatever value it already had.
     */
    private void refreshView() {
        PendingUpdate pendingUpdate = suggestionRefresher;
        pendingUpdate.needsInit = true;
        pendingUpdate.scheduleRun();
    }

    public final String getUrlText() {
        // The text is trimmed, so leading or trailing spaces never reach openUrl or search.
        return urlField.getText().toString().trim();
    }

    @Override
    public final void show() {
        for (OmniBarCallbacks omniBarCallbacks : listeners) {
            omniBarCallbacks.onShow();
        }
    }

    @Override
    public final void setActive(boolean active) {
        // The bar's context must be an Activity, or the cast throws.
        Activity activity = (Activity) bar.getContext();
        // On activation the soft input mode is set to NOTHING at once and the cursor goes to the
        // end. On deactivation the cursor goes to the start, and RESIZE is applied after a delay.
        if (active) {
            SoftInputMode.setMode(activity.getWindow(), SoftInputModes.NOTHING);
        }
        Selection.setSelection(urlField.getText(), active ? urlField.length() : 0);
        refreshUrlStyle();
        for (OmniBarCallbacks omniBarCallbacks : listeners) {
            omniBarCallbacks.onVisibilityChanged(active);
        }
        // Activation clears the suppression flag. On deactivation, listeners get onCancel only if
        // the flag is false, after every listener has already received onVisibilityChanged.
        if (suppressFocusChange || active) {
            if (active) {
                suppressFocusChange = false;
            }
        } else {
            for (OmniBarCallbacks listener : listeners) {
                listener.onCancel();
            }
        }
        if (!active) {
            SoftInputMode.setModeDelayed(activity.getWindow(), SoftInputModes.RESIZE);
        }
    }

    @Override
    public final void hide() {
        // Starts composing, so each edit from now on extends the tracked span until reset.
        composing = true;
    }

    @Override
    public final void reset() {
        // The flag is read before it is cleared, because the trimming below still needs it.
        boolean hadLeadingSpace = leadingSpaceTyped;
        composing = false;
        leadingSpaceTyped = false;
        Editable text = urlField.getText();
        // Every CharacterStyle span is removed from the text before the tracked range is
        // processed.
        for (CharacterStyle removeSpan : text.getSpans(0, text.length(), CharacterStyle.class)) {
            text.removeSpan(removeSpan);
        }
        int spanStart = text.getSpanStart(spanTag);
        int spanEnd = text.getSpanEnd(spanTag);
        // Equal ends cover both cases with nothing to clean: no attached marker (both -1) and an
        // empty range.
        if (spanStart != spanEnd) {
            // Drop a typed leading space and any "javascript:" prefixes from the composed text.
            CharSequence subSequence = text.subSequence(spanStart, spanEnd);
            // The first character is dropped only if a space was typed while composing, the range
            // starts with a space character and holds more than one character. For example, " x"
            // becomes "x", but " " is kept.
            CharSequence trimmed = hadLeadingSpace && Character.isSpaceChar(subSequence.charAt(0)) && subSequence.length() > 1
                    ? subSequence.subSequence(1, subSequence.length()) : subSequence;
            CharSequence replaceAll = JAVASCRIPT_PATTERN.matcher(trimmed).replaceAll("");
            // The text is rewritten only when the leading space or a prefix was actually removed;
            // otherwise the range is left untouched.
            if (subSequence.length() != replaceAll.length()) {
                text.replace(spanStart, spanEnd, replaceAll, 0, replaceAll.length());
            }
        }
        // The marker is always detached, so the next composing run starts with a fresh range.
        text.removeSpan(spanTag);
        for (OmniBarCallbacks omniBarCallbacks : listeners) {
            omniBarCallbacks.onHide();
        }
    }

    public final boolean hasUrlFocus() {
        // A missing field counts as having no focus.
        return urlField != null && urlField.hasFocus();
    }

    private void notifyState(int state) {
        // With no stateListener, state changes are dropped.
        if (stateListener != null) {
            stateListener.onValueChanged(state);
        }
    }

    @Override
    public final void clearSuggestions() {
        PendingUpdate pendingUpdate = suggestionRefresher;
        // Sets only the refresh flag before scheduling; the init and update flags are left as they
        // are.
        pendingUpdate.needsRefresh = true;
        pendingUpdate.scheduleRun();
    }
}
