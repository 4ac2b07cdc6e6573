/*
 * A relative layout holding the feed page tab strip and a subscribe icon. After inflation it
 * recolors both with the theme's inverse primary text color, unless the XML attribute turns this
 * off. In classic mode it also shifts the tab strip's start margin. updateNewsfeedVisibility shows
 * the container only when the newsfeed setting is on and the given tab is a non-private start
 * page.
 */
package com.opera.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.opera.android.R;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.StylingImageView;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.Tab2;
import unnamed.ViewFinder;

public class PageIndicatorContainerLayout extends LayoutDirectionRelativeLayout {
    /**
     * The one-argument constructor never reads attributes, so the value stays true there.
     */
    private boolean useInverseTint = true;

    public PageIndicatorContainerLayout(Context context) {
        super(context);
    }

    public PageIndicatorContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    public PageIndicatorContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context, attrs);
    }

    private void initHelpers(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorContainerLayout);
        // Defaults to true when the attribute is absent.
        useInverseTint = a.getBoolean(0, true);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Resources res = getResources();

        TabLayout backdrop = (TabLayout) ViewFinder.findView(this, R.id.feed_page_tab_layout);
        if (useInverseTint) {
            // Resolves the color from the context theme, or transparent if the theme does not
            // define it.
            TypedArray styledAttrs = getContext().obtainStyledAttributes(null, new int[] { android.R.attr.textColorPrimaryInverse });
            int tintColor = styledAttrs.getColor(0, Color.TRANSPARENT);
            styledAttrs.recycle();

            // Unselected tab text uses the same color at alpha 170 of 255, about two thirds
            // opacity.
            int dimmedColor = Color.argb(170, Color.red(tintColor), Color.green(tintColor), Color.blue(tintColor));

            ((StylingImageView) ViewFinder.findView(this, R.id.subscribe_more)).setIconTint(
                    new ColorStateList(new int[][]{ new int[0] }, new int[] { tintColor }));
            backdrop.setSelectedTabIndicatorColor(tintColor);
            backdrop.setTabTextColors(dimmedColor, tintColor);
        }

        if (AppServices.getSettings().isClassic()) {
            MarginLayoutParams params = (MarginLayoutParams) backdrop.getLayoutParams();
            // The margin is the page indicator icon height minus the bottom toolbar icon size,
            // passed with the tab strip's RTL flag. The layout params are reassigned only when the
            // call returns true.
            if (AppInfo.setStartMargin(AppInfo.isRtl(backdrop), params,
                    res.getDimensionPixelSize(R.dimen.toolbar_page_indicator_icon_height)
                            - res.getDimensionPixelSize(R.dimen.bottom_toolbar_icon_size))) {
                backdrop.setLayoutParams(params);
            }
        }
    }

    public final void updateNewsfeedVisibility(Tab2 tab) {
        // All three conditions must hold; in any other case the container is set to GONE, so it
        // takes no space in the layout.
        if (AppServices.getSettings().getBoolean("enable_newsfeed") && tab.isStartPage() && !tab.isPrivate()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
