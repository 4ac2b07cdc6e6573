/*
 * Binds one search-suggestion row. It finds the title and subtitle views, gives the icon a rounded
 * background with a tinted search glyph, and sends clicks with the bound entry to the callback.
 * highlightMatch builds display text in which the first occurrence of the typed text is bold and
 * in the highlight color.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageView;
import android.support.v7.widget.RecyclerView;

final class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView titleView;
    final TextView subtitleView;
    /**
     * This is assigned from outside the holder. onClick passes whatever it holds, which is null if
     * it was never set.
     */
    SuggestionEntry item;

    private final SuggestionCallback listener;
    private final int highlightColor;

    public SuggestionViewHolder(View itemView, SuggestionCallback listener) {
        super(itemView);
        this.listener = listener;
        titleView = (TextView) ViewFinder.findView(itemView, R.id.title);
        subtitleView = (TextView) ViewFinder.findView(itemView, R.id.subtitle);
        itemView.setOnClickListener(this);
        highlightColor =
                ResourceDrawables.getColor(itemView.getContext(), R.color.suggestion_highlight);

        Resources resources = this.itemView.getResources();
        StylingImageView icon = (StylingImageView) ViewFinder.findView(itemView, R.id.icon);
        final float radius = resources.getDimension(R.dimen.browser_drawer_icon_background_radius);
        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight equal
        // values. The null inner rectangle makes the shape solid.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(new float[] {
                radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        background.getPaint().setColor(resources.getColor(R.color.suggestion_icon_background));
        Drawable drawable =
                ResourceDrawables.getDrawable(itemView.getContext(), R.drawable.glyph_ui_search);
        // tintDrawableColor wraps and mutates the glyph before tinting it, so other users of the
        // same resource keep their own color.
        drawable = DrawableUtils.tintDrawableColor(drawable,
                resources.getColor(R.color.suggestion_icon_foreground));
        icon.setBackground(background);
        icon.setImageDrawable(drawable);
    }

    final CharSequence highlightMatch(String text, String filtered) {
        // If the text or the filter is empty, the text is returned unchanged.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(filtered)) return text;

        // The match is case-sensitive and only the first one counts: "weather" with "the" gives
        // start 3, so both spans cover characters 3 to 6.
        int startIndex = text.indexOf(filtered);
        if (startIndex >= 0) {
            SpannableString spanned = new SpannableString(text);
            spanned.setSpan(new StyleSpan(Typeface.BOLD),
                    startIndex, startIndex + filtered.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new ForegroundColorSpan(highlightColor), startIndex,
                    startIndex + filtered.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanned;
        }
        return text;
    }

    @Override
    public final void onClick(View view) {
        listener.onSuggestion(item);
    }
}
