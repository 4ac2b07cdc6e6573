/*
 * A compact panel of suggestion chips. Text children flow left to right and wrap into at most two
 * rows in portrait or one in landscape, and items that don't fit are hidden. The owning panel
 * fills the package-level fields and the children. highlight colors the first match of the query
 * in each chip, and setQuery and setPressedState reapply it. A click on a child tagged with an
 * Integer selects that index in the section, then goes on to clickListener.
 */
package com.opera.android.suggestion;

import android.text.Spanned;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.utilities.DisplayUtil;

import unnamed.AppInfo;
import unnamed.Pressable;
import unnamed.PressedStateHelper;
import unnamed.SuggestionSection;
import unnamed.UrlUtils;

public class CompactSuggestionView extends ViewGroup implements View.OnClickListener, Pressable {

    String query = "";
    private int maxRowHeight;
    View.OnClickListener clickListener;
    int maxLines = 0;
    private final PressedStateHelper state = new PressedStateHelper(this);
    SuggestionSection suggestions;

    public CompactSuggestionView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public CompactSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Works on the text after UrlUtils.decodeSafeEscapes and finds the first case-sensitive match.
     * For text "example" and query "amp" the span covers characters 2 to 5. Empty text gives an
     * empty result.
     */
    final CharSequence highlight(String text, String query) {
        String url = UrlUtils.decodeSafeEscapes(text);
        SpannableStringBuilder s = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(url)) {
            s.append(url);
            if (!TextUtils.isEmpty(query)) {
                int idx = url.indexOf(query);
                int end = query.length() + idx;
                if (idx >= 0 && end <= url.length()) {
                    int color;
                    Resources resources = getResources();
                    if (state.pressed) {
                        color = 2131558684;
                    } else {
                        color = 2131558683;
                    }
                    s.setSpan(new ForegroundColorSpan(resources.getColor(color)), idx, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return s;
    }

    public final void setQuery(CharSequence newQuery) {
        query = newQuery.toString();
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) getChildAt(i);
                // Reading the text back as a plain string drops the previous span, so only the new
                // match stays highlighted.
                textView.setText(highlight(textView.getText().toString(), query));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemMargin = getResources().getDimensionPixelSize(2131427652);
        int rowMargin = getResources().getDimensionPixelSize(2131427653);
        int itemCount = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        maxRowHeight = 0;
        int maxChildWidth = (width - getPaddingLeft()) - getPaddingRight();
        int x = getPaddingLeft();
        int maxRows = DisplayUtil.isPortrait() ? 2 : 1;
        int row = 1;
        // Children pick their own height.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                if (child instanceof TextView) {
                    ((TextView) child).setMaxWidth(maxChildWidth);
                }
                // With its max width set to the content width, a TextView that starts a row always
                // fits there. widthLeft goes negative only when the child would overrun a row that
                // already holds items.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), unspecified);
                int w = child.getMeasuredWidth();
                int widthLeft = ((width - getPaddingRight()) - x) - w;
                // Row height is the tallest child plus the row margin, counting children that are
                // hidden just below.
                maxRowHeight = Math.max(maxRowHeight, child.getMeasuredHeight() + rowMargin);
                if (widthLeft < 0) {
                    if (row == maxRows) {
                        // No room left for another row: hide the item
                        child.setVisibility(View.GONE);
                        // x is not advanced, so a later, narrower child may still fit on the last
                        // row. The hidden child stays GONE until bind makes it visible again.
                        continue;
                    }
                    row++;
                    x = getPaddingLeft();
                }
                x += w + itemMargin;
                itemCount++;
            }
        }
        // Applies when measuring left one visible item although the section has more; children 0
        // and 1 must be TextViews. With content width 300 and margin 10, each gets (300 - 10) / 2
        // = 145.
        if (itemCount == 1 && maxLines > 1) {
            // Show the first two items side by side, each at half width
            int w = (maxChildWidth - itemMargin) / 2;
            TextView first = (TextView) getChildAt(0);
            first.setMaxWidth(w);
            first.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), unspecified);
            TextView second = (TextView) getChildAt(1);
            second.setMaxWidth(w);
            second.setVisibility(View.VISIBLE);
            second.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), unspecified);
        }
        // Padding plus one row height per row, minus the trailing margin. A 40-pixel child with an
        // 8-pixel margin over two rows gives 48 * 2 - 8 = 88, plus padding.
        setMeasuredDimension(width, resolveSize(getPaddingTop() + maxRowHeight * row - rowMargin + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemMargin = getResources().getDimensionPixelSize(2131427652);
        int w = r - l;
        boolean ltr = !AppInfo.isRtl(this);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                // This is the same test as widthLeft < 0 in onMeasure, so children wrap where they
                // were measured to. y steps by maxRowHeight, which already includes the row
                // margin.
                if (x + cw > (w - getPaddingRight())) {
                    x = getPaddingLeft();
                    y += maxRowHeight;
                }
                int left = x;
                if (!ltr) {
                    // Mirrors the position for right-to-left: with width 400, x 16 and child width
                    // 100, the child starts at 284.
                    left = (w - x) - cw;
                }
                child.layout(left, y, left + cw, y + ch);
                x += cw + itemMargin;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This view is also its own click listener, so clicks on the panel itself are ignored.
        // Only chips that bind has tagged with their index select a suggestion.
        if (v != this && (v.getTag() instanceof Integer)) {
            suggestions.select(((Integer) v.getTag()).intValue());
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    public final void setPressedState(boolean pressed, boolean recurseChildren) {
        state.setPressed(pressed, recurseChildren);
        // Re-highlights so the match switches between the pressed and normal colors.
        setQuery(query);
    }

    @Override
    public final boolean isPressedState() {
        return state.pressed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        state.syncWithParent();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(PressedStateHelper.PRESSED_STATE_SET.length + extraSpace);
        // Called from the super constructor, before the field is set
        if (state != null && state.pressed) {
            mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
        }
        return drawableState;
    }
}
