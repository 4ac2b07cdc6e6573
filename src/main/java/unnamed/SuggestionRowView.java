/*
 * Base view for a suggestion row that shows the bound entry's url as subtitle and an icon chosen
 * by entry type. Subclasses call setTitle and setSubtitle with the query text; each stores it and
 * rewrites its TextView with the bound row's text, coloring the range returned by
 * AppInfo.findMatch. setPressedState reapplies both so the highlight color follows the pressed
 * state. bind must run before setTitle or setSubtitle, since both read the bound row.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.custom_views.PrivateFrameLayout;
import com.opera.android.custom_views.StylingImageView;

/**
 * Base class for all rows in the browser's suggestion panel.
 */
public abstract class SuggestionRowView extends PrivateFrameLayout implements SuggestionView {
    public SuggestionRowView(Context context) {
        super(context);
    }

    public SuggestionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuggestionRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Row set by bind; getTitle and getSubtitle read its entry.
     */
    private SuggestionViewItem row;

    @Override
    public void bind(SuggestionViewItem row) {
        this.row = row;
        // Subtitle can be set without highlighting.
        TextView subtitle = (TextView) findViewById(R.id.suggestion_subtitle);
        subtitle.setText(getSubtitle());
        final StylingImageView iconView =
                (StylingImageView) findViewById(R.id.suggestion_icon);
        int iconRes;
        // FAVORITE, BOOKMARK and WEBUI get their own icons; every other type, including SEARCH and
        // top sites, falls back to the tab icon.
        switch (this.row.getEntry().type) {
            case FAVORITE:
                iconRes = R.drawable.ic_star;
                break;
            case BOOKMARK:
                iconRes = R.drawable.ic_favo;
                break;
            case WEBUI:
                iconRes = R.drawable.ic_opera_icon;
                break;
            default:
                iconRes = R.drawable.ic_tab;
                break;
        }
        iconView.setImageResource(iconRes);
    }

    @Override
    public final View asView() {
        return this;
    }

    /** Text shown after the content when set. */
    private CharSequence filterText;
    public String getTitle() {
        return row.getEntry().title;
    }
    public String getSubtitle() {
        return BrowserUtils.getDisplayString(row.getEntry().url);
    }
    private CharSequence title;
    private CharSequence subtitle;

    ///////////////////////////////////////////////////////////////
    /////////////// Methods For Subclasses ////////////////////////
    ///////////////////////////////////////////////////////////////
    protected final void setTitle(CharSequence title) {
        this.title = title;
        // The stored text acts as the query, and the row's title is the content searched for it.
        highlightText((TextView) findViewById(R.id.suggestion_title), title, getTitle());
    }
    protected final void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        highlightText((TextView) findViewById(R.id.suggestion_subtitle), subtitle, getSubtitle());
    }

    /**
     * Sets the text of a text view, coloring the parts that match the query.
     */
    private void highlightText(TextView target, CharSequence query, CharSequence content) {
        // query must be non-null; setTitle and setSubtitle pass their stored text straight
        // through.
        final String queryText = query.toString();
        final String contentText = content.toString();
        final SpannableString styledText;
        if (filterText == null) {
            styledText = new SpannableString(contentText);
        } else {
            final String fullText =
                    getResources().getString(
                            R.string.suggestion_text, contentText, filterText);
            styledText = new SpannableString(fullText);
        }
        final Pair<Integer, Integer> range = AppInfo.findMatch(contentText, queryText);
        // A first value of -1 means no match, leaving the text unstyled; otherwise the span runs
        // from first inclusive to second exclusive.
        if (range.first != -1) {
            // The color depends on the pressed state at call time, which is why setPressedState
            // reapplies the spans.
            final int foreground =
                    getResources().getColor(
                            isPressedState() ? R.color.menu_bg_night
                                    : R.color.menu_bg);
            styledText.setSpan(new ForegroundColorSpan(foreground),
                    range.first, range.second, 0);
        }
        target.setText(styledText);
    }

    @Override
    public final void setPressedState(boolean sizeChanged, boolean topChanged) {
        super.setPressedState(sizeChanged, topChanged);
        // Reapply the highlight spans
        if (title != null) {
            // Only texts set earlier are reapplied; a row whose subclass never called setTitle
            // keeps its current title view.
            setTitle(title);
        }
        if (subtitle != null) {
            setSubtitle(subtitle);
        }
    }
}
