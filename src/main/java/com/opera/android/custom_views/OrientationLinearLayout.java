/*
 * A linear layout that, after inflation, gathers the CheckedListener views inside it and passes
 * orientation toggles on to them. onToggled flips its own reversed flag and then calls
 * applyOrientation, which sends the same selected value to every collected child.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

import unnamed.CheckedListener;

/**
 * Linear layout with orientation support.
 */
public class OrientationLinearLayout extends LayoutDirectionLinearLayout implements CheckedListener {
    protected final List<CheckedListener> orientationChildren = new LinkedList<>();
    protected boolean reversed;

    public OrientationLinearLayout(Context context) {
        super(context);
    }

    public OrientationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrientationLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        // Collects before the superclass hook runs; only views present at inflation are recorded,
        // and views added later are not.
        collectOrientationViews(this);
        super.onFinishInflate();
    }

    private void collectOrientationViews(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            // A CheckedListener is recorded without descending into its own children, so listeners
            // nested below one are not collected here.
            if (child instanceof CheckedListener) {
                orientationChildren.add((CheckedListener) child);
            } else if (child instanceof ViewGroup){
                ViewGroup group = (ViewGroup) child;
                // Empty groups are skipped, since recursing into them would find nothing.
                if (group.getChildCount() > 0)
                    collectOrientationViews(group);
            }
        }
    }

    @Override
    public final void onToggled(boolean selected) {
        // Returns when reversed already equals !selected, so a repeated toggle neither changes the
        // flag nor reaches the children.
        if (reversed != selected)
            return;

        reversed = !selected;
        applyOrientation();
    }

    public void applyOrientation() {
        for (CheckedListener listener : orientationChildren) {
            listener.onToggled(!reversed);
        }
    }
}
