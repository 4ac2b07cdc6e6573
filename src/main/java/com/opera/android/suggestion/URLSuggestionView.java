/*
 * A suggestion row for URLs. An empty title falls back to UrlUtils.getDisplayHost of the parent's
 * subtitle. The subtitle shown passes through UrlUtils.maskPassword and then stripWwwPrefix.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.SuggestionRowView;
import unnamed.SuggestionViewItem;
import unnamed.UrlUtils;

public class URLSuggestionView extends SuggestionRowView {

    public URLSuggestionView(Context context) {
        super(context);
    }

    public URLSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public URLSuggestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void bind(SuggestionViewItem item) {
        super.bind(item);
        ((TextView) findViewById(2131493953)).setText(getTitle());
    }

    @Override
    public final String getTitle() {
        String title = super.getTitle();
        // The fallback reads the parent's raw subtitle, not the one this class returns.
        return TextUtils.isEmpty(title) ? UrlUtils.getDisplayHost(super.getSubtitle()) : title;
    }

    @Override
    public final String getSubtitle() {
        return UrlUtils.stripWwwPrefix(UrlUtils.maskPassword(super.getSubtitle()));
    }

    @Override
    public final void setQuery(CharSequence query) {
        setTitle(query);
        setSubtitle(query);
    }
}
