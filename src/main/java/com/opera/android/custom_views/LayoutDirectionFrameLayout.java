/*
 * Acts as a direction host. It holds a TextDirectionHelper and an RtlViewAdjuster built from its
 * attributes, and refreshes the helper on attach. On a direction change it applies the adjuster
 * again, requests a layout and passes the change on through AppInfo.notifyDirectionChanged.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AppInfo;

public class LayoutDirectionFrameLayout extends FrameLayout implements unnamed.DirectionHost {
  protected unnamed.TextDirectionHelper directionHelper;
  protected unnamed.RtlViewAdjuster attributeHelper;

  public LayoutDirectionFrameLayout(Context context) {
    super(context);
    initHelpers(context, null);
  }

  public LayoutDirectionFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initHelpers(context, attrs);
  }

  public LayoutDirectionFrameLayout(Context context, AttributeSet attrs, int defStyle) {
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

  /**
   * The isRtl argument is not read, and the adjuster is applied only when fromAttributes returned
   * one.
   */
  @Override
  public final void onDirectionChanged(boolean isRtl) {
    if (attributeHelper != null) {
      attributeHelper.applyTo(this);
    }
    requestLayout();
    AppInfo.notifyDirectionChanged(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    directionHelper.refresh();
  }
}
