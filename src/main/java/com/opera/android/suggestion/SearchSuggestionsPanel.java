/*
 * A search-suggestion panel that drives a CompactSuggestionView found in its inflated layout.
 * onFinishInflate looks that view up and gives it the panel's click listener, so the panel must
 * come from a layout containing it before bind or setQuery is called. bind turns each entry of a
 * SuggestionSection into a text chip, reusing existing children. setQuery passes the query through
 * for highlighting.
 */
package com.opera.android.suggestion;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SearchPanelClickListener;
import unnamed.SuggestionSection;
import unnamed.SuggestionView;
import unnamed.SuggestionViewItem;

public class SearchSuggestionsPanel extends LinearLayout implements SuggestionView {

    private OnClickListener clickListener = new SearchPanelClickListener(this);
    private CompactSuggestionView suggestionView;

    public SearchSuggestionsPanel(Context context) {
        super(context);
    }

    public SearchSuggestionsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuggestionsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SearchSuggestionsPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        suggestionView = (CompactSuggestionView) findViewById(2131493833);
        suggestionView.clickListener = clickListener;
    }

    @Override
    public final void bind(SuggestionViewItem input) {
        CompactSuggestionView compactSuggestionView = suggestionView;
        if (input instanceof SuggestionSection) {
            compactSuggestionView.suggestions = (SuggestionSection) input;
            // maxLines records the section size; onMeasure uses it to decide whether a lone
            // visible chip should share its row with the second.
            compactSuggestionView.maxLines = compactSuggestionView.suggestions.size();
            for (int i = 0; i < compactSuggestionView.maxLines; i++) {
                TextView button;
                if (compactSuggestionView.getChildCount() <= i) {
                    // The chip is inflated without a parent and then added. It listens to the
                    // compact view, which reads its index tag on click.
                    button = (TextView) LayoutInflater.from(compactSuggestionView.getContext()).inflate(2130903175, null);
                    button.setOnClickListener(compactSuggestionView);
                    compactSuggestionView.addView(button);
                } else if (compactSuggestionView.getChildAt(i) instanceof TextView) {
                    button = (TextView) compactSuggestionView.getChildAt(i);
                    // Shows again a chip that an earlier measure pass may have hidden.
                    button.setVisibility(View.VISIBLE);
                } else {
                    button = null;
                }
                if (button != null) {
                    button.setText(compactSuggestionView.highlight(compactSuggestionView.suggestions.get(i).title, compactSuggestionView.query));
                    // The tag is the entry's index in the section, read back by
                    // CompactSuggestionView.onClick.
                    button.setTag(Integer.valueOf(i));
                }
            }
            // Chips left over from a larger earlier section are hidden, not removed, so later
            // binds can reuse them.
            for (int i = compactSuggestionView.maxLines; i < compactSuggestionView.getChildCount(); i++) {
                compactSuggestionView.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setQuery(CharSequence query) {
        suggestionView.setQuery(query);
    }

    @Override
    public final View asView() {
        return this;
    }
}
