/*
 * Implements the browser's address bar: a layout holding the URL text field, an action button, a
 * clear button and an icon. bind finds those views and registers the bar as the field's text,
 * editor-action and focus/edit listener. Typing flows through onTextChanged, which classifies the
 * text and tracks the inserted range. Enter goes through onEditorAction to the UrlNavigator, and
 * focus and edit events are forwarded to the registered OmniBarListeners. Visual updates are never
 * applied here directly: methods set dirty flags on the shared BarStateUpdater and call update.
 * bind must run before any listener, text or focus callback, since it creates the listener list
 * and finds the field.
 */
package com.opera.android;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.BarMode;
import unnamed.BarStateUpdater;
import unnamed.BackEvent;
import unnamed.ClickActionMap;
import unnamed.DefaultFocusState;
import unnamed.DrawableUtils;
import unnamed.EditStateListener;
import unnamed.EventBus;
import unnamed.FocusListener;
import unnamed.ViewFinder;
import unnamed.InsetDrawable;
import unnamed.LoadType;
import unnamed.OmniStateCallbacks;
import unnamed.OmniBarListener;
import unnamed.SchemeSpan;
import unnamed.SuggestionListener;
import unnamed.TabInfo;
import unnamed.TextDirectionUtils;
import unnamed.ThemeManager;
import unnamed.ThemeUtils;
import unnamed.UrlNavigator;
import unnamed.UrlTextUtils;
import unnamed.UrlType;
import unnamed.ViewRefresher;
import unnamed.WindowMode;
import unnamed.WindowUtils;
import unnamed.ResourceDrawables;

public class OmniBar extends LayoutDirectionLinearLayout implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, FocusListener, EditStateListener {
    public UrlField urlField;
    /**
     * Classification of the trimmed text (EMPTY, URL or TEXT), recomputed on every change; on
     * Enter it chooses between searching and opening a URL.
     */
    public int urlType;
    private View actionButton;
    private View secondaryView;
    public StylingImageView iconView;
    private List<OmniBarListener> listeners;
    protected final BarStateUpdater stateUpdater;
    private ValueAnimator animator;
    /**
     * Focus state set through setUrlType; it is forced to DEFAULT while a source tab is set.
     */
    public int fieldState;
    public int barMode;
    public int clickAction;
    private UrlNavigator navigator;
    OmniStateCallbacks navigationListener;
    public boolean highlighted;
    private TabInfo sourceTab;
    private boolean fromSearch;
    /**
     * Set when Enter submits, so the focus loss that follows is not reported as a dismissal;
     * cleared on the next focus gain.
     */
    private boolean enterPressed;
    public SuggestionListener suggestionListener;
    public StylingImageButton clearButton;
    /**
     * Whether the raw, untrimmed text is zero-length, kept so refreshState runs only when this
     * flips.
     */
    private boolean emptyText;
    private final SchemeSpan schemeSpan;
    /**
     * Private marker span whose range covers all text inserted during the current edit session; no
     * other code can hold this object.
     */
    private final Object spanMarker;
    /**
     * True between onEditStart and onEditFinish; only then are insertions tracked with the marker.
     */
    private boolean watchingText;
    /**
     * Latches once a single space character is typed during an edit session; it is reset in
     * onEditFinish.
     */
    private boolean leadingSpace;
    private int pendingCode;
    private boolean inverted;
    private Drawable stateDrawable;

    @Override
    public void afterTextChanged(Editable s) {
        // Direction is resolved from the text content, then read back from the view, so the
        // gravity below follows the resolved direction.
        getLayoutDirectionResolver().setDirection(TextDirectionUtils.resolveDirection(s.toString()));
        boolean rtl = TextDirectionUtils.isRtl(this);
        // ORs 16 with 5 when the bar resolves as right-to-left and with 3 otherwise.
        int gravity = 16 | (rtl ? 5 : 3);
        urlField.setGravity(gravity);
        // Horizontal scrolling is turned off only for an empty field in right-to-left layout.
        boolean horizontallyScrolling = !TextUtils.isEmpty(s) || !rtl;
        urlField.setHorizontallyScrolling(horizontallyScrolling);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean leadingSpaceChanged = false;

        if(watchingText) {
            // Track the range of text inserted while editing
            leadingSpaceChanged = count == 1 && before == 0 && Character.isSpaceChar(s.charAt(start));
            if(!leadingSpace) leadingSpace = leadingSpaceChanged;
            Editable text = (Editable) s;
            int spanStart = text.getSpanStart(spanMarker);
            int spanEnd = text.getSpanEnd(spanMarker);
            if(spanStart == -1) spanStart = start;
            else spanStart = Math.min(spanStart, start);
            if(spanEnd == -1) spanEnd = start + count;
            else spanEnd = Math.max(spanEnd, start + count);
            text.removeSpan(spanMarker);
            text.setSpan(spanMarker, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Classification uses trimmed text, but emptyText below uses the raw length, so "  " gives
        // urlType EMPTY while emptyText stays false.
        String url = s.toString().trim();
        if(url.isEmpty()) urlType = UrlType.EMPTY;
        else if(UrlTextUtils.isUrl(url)) urlType = UrlType.URL;
        else urlType = UrlType.TEXT;
        // Draw state depends on urlType only while editing, so other modes skip the refresh.
        if(barMode == BarMode.EDITING) refreshDrawState();
        for(OmniBarListener listener : listeners) listener.onTextChange(s);
        if(suggestionListener != null) suggestionListener.onUrlTypeChanged(urlType);
        boolean empty = s.length() == 0;
        if(empty != emptyText) {
            emptyText = empty;
            refreshState();
        }
    }

    public OmniBar(Context context) {
        super(context);
        this.stateUpdater = createStateUpdater();
        this.schemeSpan = new SchemeSpan((byte) 0);
        this.spanMarker = new Object();
    }

    public OmniBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.stateUpdater = createStateUpdater();
        this.schemeSpan = new SchemeSpan((byte) 0);
        this.spanMarker = new Object();
    }

    public OmniBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Must be called once after inflation and before addListener, because it creates the listener
     * list. It finds the child views, resets the mode, click action and focus state, and
     * subscribes to theme changes.
     */
    public final void bind(UrlNavigator navigator) {
        this.navigator = navigator;
        listeners = new ArrayList<OmniBarListener>();
        urlField = (UrlField) findViewById(R.id.url);
        actionButton = findViewById(R.id.action_button);
        iconView = (StylingImageView) ViewFinder.findView(this, R.id.icon);
        secondaryView = findViewById(R.id.secondary_action_button_container);
        clearButton = (StylingImageButton) ViewFinder.findView(this, R.id.clear_button);
        barMode = BarMode.NORMAL;
        clickAction = 0;
        fieldState = DefaultFocusState.DEFAULT;
        // The bar receives the field's focus and edit callbacks through this field.
        urlField.listener = this;
        urlField.setOnEditorActionListener(this);
        urlField.addTextChangedListener(this);
        actionButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        ThemeManager.current.addObserver(this);
    }

    public final boolean addListener(OmniBarListener listener) {
        return listeners.add(listener);
    }

    public final void setUrl(CharSequence url, boolean isPageUrl, boolean fromSearch, TabInfo sourceTab) {
        String urlStr = UrlTextUtils.formatForDisplay(url.toString());
        if(urlStr.startsWith("chrome:")) urlStr = "opera:" + urlStr.substring("chrome:".length());

        if(isPageUrl) {
            this.fromSearch = fromSearch;
            this.sourceTab = sourceTab;
            if(this.sourceTab != null) {
                urlStr = sourceTab.content.getText();
                setUrlType(DefaultFocusState.DEFAULT);
            }
        }
        urlField.setText(urlStr);
        updateUrlSpan();
        // When focused, the caret goes to the end so the user can keep typing after the new text.
        if(urlField.isFocused()) Selection.setSelection(urlField.getText(), urlField.length());
        refreshUrl(true);
    }

    private void updateUrlSpan() {
        Editable text = urlField.getText();
        text.removeSpan(schemeSpan);
        if(!urlField.isFocused()) {
            String urlStr = text.toString();
            int schemeLen = 0;
            if(urlStr.startsWith("http://")) schemeLen = "http://".length();
            else if(urlStr.startsWith("https://")) schemeLen = "https://".length();
            if(schemeLen > 0) text.setSpan(schemeSpan, 0, schemeLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Refreshes only on an actual mode change; refresh controls whether the URL state change
     * animates.
     */
    public final void setBarMode(int barMode, boolean refresh) {
        if(this.barMode != barMode) {
            this.barMode = barMode;
            refreshUrl(refresh);
            refreshDrawState();
        }
    }

    public final void setUrlType(int urlType) {
        // A set source tab overrides any requested state with DEFAULT, so no change happens while
        // it is set.
        if(sourceTab != null) urlType = DefaultFocusState.DEFAULT;
        if(fieldState != urlType) {
            fieldState = urlType;
            refreshState();
        }
    }

    /**
     * Marks only the general state dirty and always animates; refreshUrl also marks draw state,
     * and refreshDrawState only draw state.
     */
    private void refreshState() {
        BarStateUpdater updater = stateUpdater;
        updater.stateDirty = true;
        updater.animate = true;
        updater.update();
    }

    public final void setInverted(boolean inverted) {
        this.inverted = inverted;
        refreshDrawState();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.action_button:
                // clickAction is mapped through ClickActionMap before dispatch; every handled case
                // returns, so the action button never reaches the clear-button case.
                switch(ClickActionMap.actions[clickAction - 1]) {
                    default: return;
                    case 1: EventBus.post(new BackEvent()); return;
                    case 4: if(navigationListener != null) navigationListener.onPrimaryAction(); return;
                    case 5: if(navigationListener != null) navigationListener.onSecondaryAction(); return;
                }
            case R.id.clear_button:
                // Clearing works only while editing; the empty text then flows through
                // onTextChanged as EMPTY.
                if(barMode == BarMode.EDITING) urlField.setText("");
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only key code 66 is handled. The work runs when the event's action is 1, but true is
        // returned for both actions of that key so neither reaches default handling.
        if(event != null)
            switch(event.getKeyCode()) {
                case 66:
                    if(event.getAction() == 1) {
                        // Set before clearFocus so that onFocusChanged treats the focus loss as a
                        // submit, not a dismissal.
                        enterPressed = true;
                        String url = getUrl();
                        // Plain text is searched; URL and EMPTY types are opened as typed URLs.
                        if(urlType == UrlType.TEXT) navigator.search(url, true);
                        else navigator.openUrl(url, LoadType.Typed);
                        urlField.setText("");
                        urlField.clearFocus();
                        ViewFinder.hideKeyboard(urlField);
                    }
                    return true;
            }
        return false;
    }

    /**
     * Stores the negation in enterPressed, which decides whether the next focus loss reports
     * onDismiss, then refreshes the view.
     */
    public final void setSuppressed(boolean suppressed) {
        enterPressed = !suppressed;
        ViewRefresher.refresh(this);
    }

    private void refreshUrl(boolean animate) {
        BarStateUpdater updater = stateUpdater;
        updater.drawStateDirty = true;
        updater.stateDirty = true;
        updater.animate = animate;
        updater.update();
    }

    private void refreshDrawState() {
        BarStateUpdater updater = stateUpdater;
        updater.drawStateDirty = true;
        updater.animate = true;
        updater.update();
    }

    /**
     * Returns the trimmed text, matching the text used for urlType.
     */
    public final String getUrl() {
        return urlField.getText().toString().trim();
    }

    @Override
    public final void onEditCommit() {
        for(OmniBarListener listener : listeners) listener.onCommit();
    }

    @Override
    public final void onFocusChanged(boolean focus) {
        // The context must be an Activity, because the window mode is switched on focus gain and
        // restored on focus loss.
        Activity activity = (Activity)getContext();
        if(focus) WindowUtils.enterMode(activity.getWindow(), WindowMode.EDITING);
        // Caret goes to the end on focus and to the start on blur, so the beginning of a long URL
        // is visible when not editing.
        Selection.setSelection(urlField.getText(), focus ? urlField.length() : 0);
        updateUrlSpan();
        for(OmniBarListener listener : listeners) listener.onFocusChange(focus);
        // On focus the flag is cleared for the next session. On blur, listeners get onDismiss
        // unless Enter or setSuppressed set the flag.
        if(enterPressed || focus) {
            if(focus) enterPressed = false;
        } else for(OmniBarListener listener : listeners) listener.onDismiss();
        if(!focus) WindowUtils.exitMode(activity.getWindow(), WindowMode.NORMAL);
    }

    @Override
    public final void onEditStart() {watchingText = true;}

    /**
     * Ends the edit session. It strips character styles and then cleans the inserted range: if it
     * begins with "javascript:" prefixes, possibly after separator or control characters, those
     * are removed. For example, an inserted "JavaScript:javascript: x" becomes "x".
     */
    @Override
    public final void onEditFinish() {
        boolean leadingSpaceLocal = leadingSpace;
        watchingText = false;
        leadingSpace = false;
        Editable text = urlField.getText();
        // Removes every CharacterStyle span in the text, not just those added during editing.
        CharacterStyle[] spans = text.getSpans(0, text.length(), CharacterStyle.class);
        int spansLen = spans.length;
        for(int i = 0; i < spansLen; i++) text.removeSpan(spans[i]);
        int spanStart = text.getSpanStart(spanMarker);
        int spanEnd = text.getSpanEnd(spanMarker);
        // An unset marker gives -1 for both ends, so a session with no insertion skips cleanup.
        if(spanStart != spanEnd) {
            // Remove javascript: prefixes from the inserted text
            CharSequence substring = text.subSequence(spanStart, spanEnd);
            // A latched leading space is dropped from the range only if more text follows it. Text
            // is replaced only when the pattern shortens it, so the space alone is never removed.
            if(leadingSpaceLocal && Character.isSpaceChar(substring.charAt(0)) && substring.length() > 1) {
                substring = substring.subSequence(1, substring.length());
            }
            CharSequence noJs = javascriptPrefixPattern.matcher(substring).replaceAll("");
            if(substring.length() != noJs.length()) text.replace(spanStart, spanEnd, noJs, 0, noJs.length());
        }
        // The marker is removed so the next session starts with a fresh range.
        text.removeSpan(spanMarker);
        for(OmniBarListener listener : listeners) listener.onEditFinish();
    }

    public final boolean isUrlFocused() {
        return urlField != null && urlField.hasFocus();
    }

    /**
     * Theme change callback registered in bind; only the theme is marked dirty.
     */
    @Override
    public final void onRefresh() {
        BarStateUpdater updater = stateUpdater;
        updater.themeDirty = true;
        updater.update();
    }

    private BarStateUpdater createStateUpdater() {return new BarStateUpdater(this);}

    private static final int[] focusStateArray = new int[] {R.attr.state_highlighted};
    /**
     * Matches at the start any run of separator or control characters, then one or more
     * case-insensitive "javascript:" groups, each followed by such characters.
     */
    private static Pattern javascriptPrefixPattern = Pattern.compile("^[\\p{Z}\\p{C}]*((?i)javascript(?-i):[\\p{Z}\\p{C}]*)+");

    /**
     * Appends the highlighted state when highlighted is set, reserving one extra slot in the array
     * for it.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if(highlighted) {
            drawableState = super.onCreateDrawableState(focusStateArray.length + extraSpace);
            mergeDrawableStates(drawableState, focusStateArray);
        } else drawableState = super.onCreateDrawableState(extraSpace);
        return drawableState;
    }

    /**
     * Builds the refresh icon state list once per bar and caches it. The highlighted entry must be
     * added before the wildcard entry, because a StateListDrawable uses the first entry that
     * matches.
     */
    public static Drawable getStateDrawable(OmniBar bar)
    {
        if (bar.stateDrawable == null)
        {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[] { R.attr.state_highlighted }, DrawableUtils.tintDrawableColor(ResourceDrawables.getDrawable(bar.getContext(), R.drawable.ic_refresh_24dp), -1));
            drawable.addState(StateSet.WILD_CARD, DrawableUtils.tintDrawableColor(ResourceDrawables.getDrawable(bar.getContext(), R.drawable.ic_refresh_24dp), ResourceDrawables.getColor(bar.getContext(), R.color.theme_snow_primary_icon)));
            bar.stateDrawable = drawable;
        }
        return bar.stateDrawable;
    }

    /**
     * Editing mode uses the theme's side drawable inset by the horizontal margin; other modes use
     * a resource drawable inset by the vertical margin.
     */
    public static Drawable createSideDrawable(OmniBar bar)
    {
        if (bar.barMode == BarMode.EDITING)
        {
            Drawable drawable = ThemeManager.current.sideDrawable.create(bar.getContext());
            int inset = bar.getResources().getDimensionPixelSize(R.dimen.location_bar_margin_horizontal);
            return new InsetDrawable(drawable, inset);
        }
        Drawable drawable = ThemeUtils.getDrawable(bar.getContext(), 2131296995);
        int inset = bar.getResources().getDimensionPixelSize(R.dimen.location_bar_margin_vertical);
        return new InsetDrawable(drawable, inset);
    }

    public static Drawable tintedIcon(OmniBar bar, int resId) {
        Drawable drawable = ResourceDrawables.getDrawable(bar.getContext(), resId);
        return DrawableUtils.tintDrawableColor(drawable, ResourceDrawables.getColor(bar.getContext(), 2131558645));
    }

    /**
     * The static accessors below give other classes in the package access to the bar's private
     * state.
     */
    public static ValueAnimator setAnimator(OmniBar bar, ValueAnimator animator) {
        bar.animator = animator;
        return animator;
    }

    public static TabInfo getSourceTab(OmniBar bar) {
        return bar.sourceTab;
    }

    public static int setPendingCode(OmniBar bar, int pendingCode) {
        bar.pendingCode = pendingCode;
        return pendingCode;
    }

    public static boolean isFromSearch(OmniBar bar) {
        return bar.fromSearch;
    }

    public static boolean isInverted(OmniBar bar) {
        return bar.inverted;
    }

    public static View getActionButton(OmniBar bar) {
        return bar.actionButton;
    }

    public static View getSecondaryView(OmniBar bar) {
        return bar.secondaryView;
    }

    public static StylingImageView getIconView(OmniBar bar) {
        return bar.iconView;
    }

    public static ValueAnimator getAnimator(OmniBar bar) {
        return bar.animator;
    }

    public static int getPendingCode(OmniBar bar) {
        return bar.pendingCode;
    }

    public static StylingImageButton getClearButton(OmniBar bar) {
        return bar.clearButton;
    }

    public static boolean isEmptyText(OmniBar bar) {
        return bar.emptyText;
    }

}
