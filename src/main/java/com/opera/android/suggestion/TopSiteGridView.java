/*
 * A RecyclerView grid of top-site avatars, sized from a fixed column width and the screen width.
 * setup installs a ViewSizeLimiter layout manager and a global-layout listener. A fresh listener
 * is registered again after each configuration change. The adapter must be a TopSiteAvatarAdapter
 * and receives this view's click listener. Listener classes read the package-level fields through
 * the static accessors.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.opera.android.utilities.DisplayUtil;

import unnamed.AppServices;
import unnamed.SuggestionSection;
import unnamed.TopSiteAvatarAdapter;
import unnamed.TopSiteClickListener;
import unnamed.TopSiteLayoutListener;
import unnamed.ViewSizeLimiter;

public class TopSiteGridView extends RecyclerView {

    TopSiteAvatarAdapter adapter;
    OnClickListener clickListener;
    private int columnWidth;
    SuggestionSection suggestions;
    private OnClickListener adapterClickListener = new TopSiteClickListener(this);

    public static SuggestionSection getSuggestions(TopSiteGridView view) {
        return view.suggestions;
    }

    public static OnClickListener getClickListener(TopSiteGridView view) {
        return view.clickListener;
    }

    /**
     * Fits the layout manager to 2 in portrait and 1 in landscape.
     */
    public static void updateSpanCount(TopSiteGridView view) {
        ((ViewSizeLimiter) view.getLayoutManager()).fitSize(getSpanCount());
    }

    public static int getColumnCount(TopSiteGridView view) {
        return view.computeColumnCount();
    }

    public static TopSiteAvatarAdapter getTopSiteAdapter(TopSiteGridView view) {
        return view.adapter;
    }

    public TopSiteGridView(Context context) {
        super(context);
        setup();
    }

    public TopSiteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TopSiteGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        columnWidth = getResources().getDimensionPixelSize(2131427659);
        AppServices.ensureInitialized();
        int minColumns = columnWidth;
        setLayoutManager(new ViewSizeLimiter(minColumns, (byte) 0));
        registerLayoutListener();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        registerLayoutListener();
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter newAdapter) {
        // The old adapter loses the click listener before the new one takes it. newAdapter must be a
        // non-null TopSiteAvatarAdapter.
        if (adapter != null) {
            adapter.clickListener = null;
        }
        adapter = (TopSiteAvatarAdapter) newAdapter;
        // While attached, the adapter holds adapterClickListener, so avatar clicks reach
        // TopSiteClickListener.
        adapter.clickListener = adapterClickListener;
        super.setAdapter(newAdapter);
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new TopSiteLayoutListener(this));
    }

    final int computeColumnCount() {
        int columnCount = getSpanCount();
        int padding = getResources().getDimensionPixelSize(2131427664) * 2;
        // Counts the columns that fit across the screen less padding on both sides, then
        // multiplies by the orientation factor. With screen width 1080, padding 16 and column
        // width 200, that is (1080 - 32) / 200 = 5, or 10 in portrait. Integer division drops the
        // remainder.
        return columnCount * ((DisplayUtil.getWidthPixels() - padding) / columnWidth);
    }

    private static int getSpanCount() {
        return DisplayUtil.isPortrait() ? 2 : 1;
    }
}
