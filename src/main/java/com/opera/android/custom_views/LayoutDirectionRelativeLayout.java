/*
 * Children carry AttributedLayoutParams with alignment data that has no fixed direction: two
 * sibling ids for edge alignment, two parent-edge flags, and two sibling ids for placement beside
 * a sibling. On each direction change, every such child's data is rewritten into absolute
 * RelativeLayout rules for the current AppInfo.isRtl. A layout is then requested and the change is
 * passed on. The layout-params overrides give inflated and default children
 * AttributedLayoutParams.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.AppInfo;

public class LayoutDirectionRelativeLayout extends RelativeLayout implements unnamed.DirectionHost {
  protected unnamed.TextDirectionHelper directionHelper;
  protected unnamed.RtlViewAdjuster attributeHelper;

  public LayoutDirectionRelativeLayout(Context context) {
    super(context);
    initHelpers(context, null);
  }

  public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelpers(context, attrs);
  }

  public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    initHelpers(context, attrs);
  }

  private void initHelpers(Context context, AttributeSet attrs) {
    directionHelper = new unnamed.TextDirectionHelper(context, this, attrs);
    attributeHelper = unnamed.RtlViewAdjuster.fromAttributes(context, attrs);
  }

  @Override
  public final unnamed.TextDirectionHelper getDirectionHelper() {
    return directionHelper;
  }

  @Override
  public final unnamed.DirectionHost getParentDirection() {
    return AppInfo.findDirectionHost(this);
  }

  @Override
  public final void onDirectionChanged(boolean rtl) {
    if (attributeHelper != null) {
      attributeHelper.applyTo(this);
    }

    // Update alignment based rules.
    boolean isRtl = AppInfo.isRtl(this);
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      ViewGroup.LayoutParams params = child.getLayoutParams();
      // Children without attributed layout params are left alone.
      if (!(params instanceof unnamed.AttributedLayoutParams)) {
        continue;
      }
      unnamed.AttributedLayoutParams lp = (unnamed.AttributedLayoutParams) params;
      // Both verbs are written every time, so a switch swaps them completely, and an id of 0
      // leaves a verb inactive. With first id A and second id 0, LTR sets ALIGN_LEFT to A and
      // ALIGN_RIGHT to 0; RTL then sets ALIGN_RIGHT to A and ALIGN_LEFT to 0.
      if (lp.firstAttrId != 0 || lp.secondAttrId != 0) {
        lp.addRule(isRtl ? RelativeLayout.ALIGN_RIGHT
            : RelativeLayout.ALIGN_LEFT, lp.firstAttrId);
        lp.addRule(isRtl ? RelativeLayout.ALIGN_LEFT
            : RelativeLayout.ALIGN_RIGHT, lp.secondAttrId);
      }
      if (lp.firstFlag || lp.secondFlag) {
        // TRUE turns a parent-edge rule on and 0 turns it off, so the first flag holds the child
        // to the start edge and the second to the end edge.
        lp.addRule(isRtl ? RelativeLayout.ALIGN_PARENT_RIGHT
            : RelativeLayout.ALIGN_PARENT_LEFT,
            lp.firstFlag ? TRUE : 0);
        lp.addRule(isRtl ? RelativeLayout.ALIGN_PARENT_LEFT
            : RelativeLayout.ALIGN_PARENT_RIGHT,
            lp.secondFlag ? TRUE : 0);
      }
      if (lp.thirdAttrId != 0 || lp.fourthAttrId != 0) {
        // The third id places the child before its sibling (LEFT_OF in LTR, RIGHT_OF in RTL) and
        // the fourth id places it after.
        lp.addRule(isRtl ? RelativeLayout.RIGHT_OF : RelativeLayout.LEFT_OF,
            lp.thirdAttrId);
        lp.addRule(isRtl ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF,
            lp.fourthAttrId);
      }
      // Setting the params again makes the child take up the rewritten rules.
      child.setLayoutParams(lp);
    }

    requestLayout();
    AppInfo.notifyDirectionChanged(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    directionHelper.refresh();
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof unnamed.AttributedLayoutParams;
  }
  
  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new unnamed.AttributedLayoutParams(getContext(), null);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new unnamed.AttributedLayoutParams(getContext(), attrs);
  }
}
