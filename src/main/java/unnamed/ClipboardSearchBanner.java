/*
 * Shows a floating banner at the bottom of the screen offering to open or search the text just
 * copied. A ClipboardChangeListener registered in the constructor feeds showClip and showBanner;
 * dismiss removes the banner on timeout through HideBannerRunnable, on outside touch, on a key
 * event or after a tap on the text or icon. A switch on the second view of a ViewSwitcher writes
 * the search widget setting through the settings content provider and starts or stops clipboard
 * watching to match. close removes the banner and stops watching.
 */
package unnamed;

import com.opera.android.R;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.opera.android.background_services.BackgroundServices;
import com.opera.android.custom_views.HardwareKeyDetectRelativeLayout;
import com.opera.android.settings.UserSettingsContentProvider;
import com.opera.android.widget.TruncatableTextView;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public final class ClipboardSearchBanner implements View.OnClickListener, View.OnTouchListener, HardwareKeyListener {

    final Context context;
    /**
     * Taken from the application context; ClipboardChangeListener reads it directly.
     */
    final ClipboardManager clipboard;
    private final SettingsReader settings;
    private final ContextThemeWrapper themedContext;
    private final AnalyticsServiceConnector tracker;
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener =
            new ClipboardChangeListener(this);
    /**
     * A single runnable lets scheduleHide and cancelHide remove any hide posted earlier.
     */
    private final Runnable hideRunnable = new HideBannerRunnable(this);
    WindowManager windowManager;
    HardwareKeyDetectRelativeLayout bannerView;
    private ViewSwitcher switcher;
    private TruncatableTextView textView;
    private SwitchCompat toggle;
    private ImageView iconView;
    private View spacer;
    /**
     * Keeps the clipboard listener from being added twice or removed when it was not added.
     */
    private boolean clipWatching = false;
    /**
     * Last unstyled, trimmed clip text, set by ClipboardChangeListener; a tap on the banner uses
     * it as the URL or query, not the displayed message.
     */
    public CharSequence lastClipText;
    /**
     * True from addView in showBanner until removeView in dismiss, so each of these runs once per
     * showing.
     */
    public boolean visible = false;

    public ClipboardSearchBanner(Context context, AnalyticsServiceConnector tracker) {
        this.context = context;
        // Views and resources come from this themed context so the banner takes the search bar
        // dialog style, while the clipboard comes from the application context.
        themedContext = new ContextThemeWrapper(this.context, R.style.BaseOperaTheme_SearchBarDialog);
        settings = new SettingsReader(context);
        clipboard = (ClipboardManager) (this.context).getApplicationContext().getSystemService(
                Context.CLIPBOARD_SERVICE);
        this.tracker = tracker;
        windowManager = (WindowManager) themedContext.getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent because showBanner adds it straight to the WindowManager.
        bannerView = (HardwareKeyDetectRelativeLayout) LayoutInflater.from(themedContext).inflate(
                R.layout.clipboard_search_banner, null);
        switcher = (ViewSwitcher) bannerView.findViewById(R.id.banner_switcher);
        textView = (TruncatableTextView) bannerView.findViewById(R.id.clipboard_search_text);
        textView.setOnClickListener(this);
        toggle = (SwitchCompat) bannerView.findViewById(R.id.toggle);
        toggle.setOnClickListener(this);
        // The switch starts from the stored search widget setting.
        toggle.setChecked(settings.isSearchWidgetEnabled());
        iconView = (ImageView) bannerView.findViewById(R.id.clipboard_search_icon);
        (bannerView.findViewById(R.id.edit_cancel_button)).setOnClickListener(this);
        (bannerView.findViewById(R.id.edit_done_button)).setOnClickListener(this);
        spacer = bannerView.findViewById(R.id.spacer);
        (bannerView.findViewById(R.id.clipboard_search_icon)).setOnClickListener(this);
        // Hardware key presses on the banner go to onKeyEvent, which dismisses it.
        bannerView.keyListener = this;
        bannerView.setOnClickListener(this);
        bannerView.setOnTouchListener(this);
        // Watching starts at construction; only turning the switch off or close stops it.
        startListening();
    }

    /** Returns the text without any character styling, trimmed. */
    static CharSequence stripSpans(CharSequence text) {
        SpannableString ss = new SpannableString(text);
        CharacterStyle[] spans = ss.getSpans(0, text.length(), CharacterStyle.class);
        for (CharacterStyle span : spans) {
            ss.removeSpan(span);
        }
        // The result is a plain String, so the equals check in ClipboardChangeListener compares
        // characters only.
        return ss.toString().trim();
    }

    /**
     * Text counts as a URL only if java.net.URL parses it and it also converts to a URI; plain
     * words without a protocol throw MalformedURLException, and a URL containing a space parses
     * but fails toURI.
     */
    private static boolean isUrl(String url) {
        try {
            new URL(url).toURI();
            return true;
        } catch (MalformedURLException | URISyntaxException e) {
            return false;
        }
    }

    /**
     * Fills the banner text and icon for the given clip: a URL gets the navigation message and
     * icon plus a link colour, other text the search message and icon.
     */
    public final void showClip(CharSequence text) {
        Resources resources = this.themedContext.getResources();
        boolean isLink = isUrl(text.toString());
        int messageRes;
        int iconRes;
        if (isLink) {
            messageRes = R.string.clipboard_banner_navigation_suggestion;
            iconRes = R.drawable.search_clipboard_nav;
        } else {
            messageRes = R.string.clipboard_banner_search_suggestion;
            iconRes = R.drawable.search_clipboard_search;
        }

        // The clip is formatted into the template and then found again with indexOf so the spans
        // cover just that part; e.g. a 4-character clip placed after a 10-character prefix gets
        // spans 10 to 14.
        String template = resources.getString(messageRes, text);
        int index = template.indexOf(text.toString());
        int end = text.length() + index;
        SpannableString message = new SpannableString(template);
        message.setSpan(EdgePosition.AT_END, index, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (isLink) {
            int color = ResourceDrawables.getColor(this.themedContext,
                    R.color.search_clipboard_link_color);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            message.setSpan(colorSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        this.textView.setText(message, TextView.BufferType.SPANNABLE);
        this.iconView.setImageResource(iconRes);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Flips the switcher to its next view, resyncs the switch from the stored setting and
            // gives the user 10 seconds before the banner hides.
            case R.id.edit_cancel_button: {
                switcher.showNext();
                cancelHide();
                toggle.setChecked(settings.isSearchWidgetEnabled());
                // The spacer is visible only while the switch is off.
                spacer.setVisibility(!toggle.isChecked() ? View.VISIBLE : View.GONE);
                scheduleHide(10000);
                break;
            }
            case R.id.edit_done_button: {
                // Going back to the previous view restores the usual 5-second hide.
                switcher.showPrevious();
                scheduleHide(5000);
                break;
            }
            case R.id.toggle: {
                // Writes the new switch state as 1 or 0 to the enable_search_widget setting
                // through the settings content provider, allows 10 more seconds, then starts or
                // stops clipboard watching to match.
                boolean checked = toggle.isChecked();
                int value = checked ? 1 : 0;
                Uri uri = UserSettingsContentProvider.buildUri(settings.context, "enable_search_widget", "int");
                ContentValues values = new ContentValues(1);
                values.put("enable_search_widget", Integer.valueOf(value));
                settings.resolver.update(uri, values, null, null);
                scheduleHide(10000);
                spacer.setVisibility(!toggle.isChecked() ? View.VISIBLE : View.GONE);
                if (toggle.isChecked()) {
                    startListening();
                } else {
                    stopListening();
                }
                break;
            }
            // A tap on the text or icon removes the banner without logging a cancel, then opens a
            // URL clip in a background tab or searches other text in a new tab, logging visit or
            // search.
            case R.id.clipboard_search_text:
            case R.id.clipboard_search_icon:
                dismiss(false);
                if (isUrl(lastClipText.toString())) {
                    logAction("visit");
                    NewTabAction tabAction = new NewTabAction(lastClipText.toString());
                    tabAction.origin = TabOpenSource.GlobalSearch;
                    tabAction.background = true;
                    tabAction.loggingIdentifier = "com.opera.android.logging_identifier.GLOBAL_SEARCH";
                    tabAction.execute();
                } else {
                    logAction("search");
                    WebSearchIntent searchIntent = new WebSearchIntent(lastClipText.toString());
                    searchIntent.searchOrigin = EngineSource.GLOBAL_SEARCH;
                    searchIntent.openInNewTab = true;
                    searchIntent.loggingIdentifier = "com.opera.android.logging_identifier.GLOBAL_SEARCH";
                    searchIntent.execute();
                }
        }
    }

    private void logAction(String action) {
        tracker.sendCustomEvent(AnalyticsEvent.create("global_search").put("action", action).build());
    }

    @Override
    public final boolean onKeyEvent() {
        // Any hardware key dismisses as a cancel and consumes the event.
        dismiss(true);
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_OUTSIDE arrives because showBanner sets FLAG_WATCH_OUTSIDE_TOUCH; returning false
        // leaves touches inside the banner to the click handlers.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss(true);
        }
        return false;
    }

    public final void startListening() {
        if (!clipWatching) {
            clipboard.addPrimaryClipChangedListener(clipListener);
            clipWatching = true;
        }
    }

    private void stopListening() {
        if (clipWatching) {
            clipboard.removePrimaryClipChangedListener(clipListener);
            clipWatching = false;
        }
    }

    /**
     * Removes the banner window and returns it to its first state: switcher reset, display view
     * visible, pending hide cancelled. isCancel only decides whether a cancel event is logged. If
     * the search widget setting is off, background services are then started.
     */
    void dismiss(boolean isCancel) {
        // Does nothing when the banner is not shown, so removeView is never called for a view that
        // was not added.
        if (visible) {
            if (isCancel) logAction("cancel");
            windowManager.removeView(bannerView);
            visible = false;
            switcher.reset();
            switcher.findViewById(R.id.display_state).setVisibility(View.VISIBLE);
            cancelHide();
            if (!settings.isSearchWidgetEnabled()) {
                BackgroundServices.start(context);
            }
        }
    }

    void showBanner() {
        if (!visible) {
            // Full-width window at the bottom over other apps; NOT_TOUCH_MODAL lets outside
            // touches reach the windows behind, and WATCH_OUTSIDE_TOUCH also reports them to
            // onTouch as ACTION_OUTSIDE.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = android.R.style.Animation_Translucent;
            windowManager.addView(bannerView, params);
            visible = true;
            // A newly shown banner hides after 5 seconds unless an action reschedules it.
            scheduleHide(5000);
        }
    }

    private void scheduleHide(int postDelayed) {
        // Removing first keeps one pending hide; e.g. a 5-second hide followed by a 10-second one
        // leaves only the 10-second one.
        bannerView.removeCallbacks(hideRunnable);
        bannerView.postDelayed(hideRunnable, postDelayed);
    }

    private void cancelHide() {
        bannerView.removeCallbacks(hideRunnable);
    }

    /**
     * Removes the banner without logging a cancel and stops clipboard watching.
     */
    public final void close() {
        dismiss(false);
        stopListening();
    }
}
