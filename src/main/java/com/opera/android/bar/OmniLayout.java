/*
 * Lays out a central bar between a left view and a right view that slide in from the edges, and
 * sizes the bar to fill the space the side views leave. How much of each side view shows is the
 * current value of an animator between 0 and 1: showAnimator drives the left view and hideAnimator
 * the right one, where 1 means fully shown. show() and hide() update the command button, notify
 * stateHandler, and then either animate hideAnimator from its current value or jump it to the end.
 * onMeasure and onLayout read both values on every pass and mirror the sides for right-to-left
 * layouts.
 */
package com.opera.android.bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppInfo;
import unnamed.ImeAction;
import unnamed.ToolbarButtons;
import unnamed.OmniLayoutListenerAdapter;
import unnamed.OmniLayoutClickListener;
import unnamed.OmniLayoutLongClickListener;
import unnamed.OmniLayoutMenuClickListener;
import unnamed.HideAnimationListener;
import unnamed.ShowHideAnimationListener;
import unnamed.LayoutUpdateListener;
import unnamed.OmniLayoutListener;
import unnamed.OmniBarActions;
import unnamed.ViewFinder;

public class OmniLayout
  extends ViewGroup
{
  CommandButton commandButton;
  ToolbarButtons switcher;
  View leftView;
  public OmniBarActions listener;
  /**
   * Widest of all action label widths, with padding, and action icon sizes, computed once in
   * onFinishInflate.
   */
  int maxLabelWidth;
  ValueAnimator pendingAnimator;
  View rightView;
  private OmniBar omniBar;
  /**
   * Gap in pixels kept on each side of the bar, so it is subtracted twice from the bar's width.
   */
  private int margin;
  public OmniLayoutListener stateHandler = new OmniLayoutListenerAdapter(this);
  final ValueAnimator showAnimator = new ValueAnimator();
  private final ValueAnimator hideAnimator = new ValueAnimator();
  
  /**
   * These static accessors give other classes reach into package-private fields and helpers, with
   * the layout passed in.
   */
  public static OmniBarActions getListener(OmniLayout omniLayout)
  {
    return omniLayout.listener;
  }
  
  public static void setRightVisibility(OmniLayout omniLayout, boolean visible)
  {
    omniLayout.setRightVisibility(visible);
  }
  
  public static CommandButton getCommandButton(OmniLayout omniLayout)
  {
    return omniLayout.commandButton;
  }
  
  public static View getLeftView(OmniLayout omniLayout)
  {
    return omniLayout.leftView;
  }
  
  public static float getHideProgress(OmniLayout omniLayout)
  {
    return omniLayout.getHideProgress();
  }
  
  public static View getRightView(OmniLayout omniLayout)
  {
    return omniLayout.rightView;
  }
  
  public static OmniLayoutListener getStateHandler(OmniLayout omniLayout)
  {
    return omniLayout.stateHandler;
  }
  
  /**
   * Clears pendingAnimator; the return value is always null.
   */
  public static ValueAnimator clearPendingAnimator(OmniLayout omniLayout)
  {
    omniLayout.pendingAnimator = null;
    return null;
  }
  
  public OmniLayout(Context context)
  {
    super(context);
  }
  
  public OmniLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public OmniLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public void onFinishInflate()
  {
    setWillNotDraw(false);
    // Giving each animator a single value and ending it makes getAnimatedValue return that value
    // at once, so the progress getters can unbox it before any animation runs. The left view
    // starts fully shown and the right one fully hidden.
    this.showAnimator.setFloatValues(new float[] { 1.0F });
    this.showAnimator.end();
    this.hideAnimator.setFloatValues(new float[] { 0.0F });
    this.hideAnimator.end();
    this.showAnimator.addListener(new HideAnimationListener(this));
    this.hideAnimator.addListener(new ShowHideAnimationListener(this));
    // A single update listener is shared by both animators and called on each frame of either.
    LayoutUpdateListener layoutUpdateListener = new LayoutUpdateListener(this);
    this.showAnimator.setDuration(200L);
    this.showAnimator.addUpdateListener(layoutUpdateListener);
    this.hideAnimator.setDuration(200L);
    this.hideAnimator.addUpdateListener(layoutUpdateListener);
    this.omniBar = ((OmniBar)findViewById(2131493735));
    this.leftView = findViewById(2131493241);
    this.switcher = new ToolbarButtons((ImageSwitcher)findViewById(2131493548));
    View leftButton = this.leftView.findViewById(2131493242);
    OmniLayoutClickListener clickListener = new OmniLayoutClickListener(this);
    this.switcher.setClickListener(clickListener);
    leftButton.setOnClickListener(clickListener);
    OmniLayoutLongClickListener longClickListener = new OmniLayoutLongClickListener(this);
    this.switcher.primaryView.setOnLongClickListener(longClickListener);
    leftButton.setOnLongClickListener(longClickListener);
    this.rightView = findViewById(2131493741);
    this.commandButton = (CommandButton)ViewFinder.findView(this.rightView, 2131493742);
    this.rightView.setOnClickListener(new OmniLayoutMenuClickListener(this));
    this.margin = getResources().getDimensionPixelSize(2131427512);
    ArrayList widths = new ArrayList();
    Paint paint = this.commandButton.getPaint();
    Resources resources = getResources();
    // Each action adds two candidates: its label's text width plus the width of two letters as
    // padding, and its icon size. For example, padding 20, label 60 and icon 48 add 80 and 48.
    // Collections.max throws if ImeAction has no values.
    int labelPadding = Math.round(paint.measureText("HH"));
    ImeAction[] actions = ImeAction.values();
    int count = actions.length;
    int index = 0;
    while (index < count)
    {
      ImeAction action = actions[index];
      widths.add(Integer.valueOf(labelPadding + Math.round(paint.measureText(resources.getString(action.labelId)))));
      widths.add(Integer.valueOf(resources.getDimensionPixelSize(action.iconId)));
      index++;
    }
    this.maxLabelWidth = ((Integer)Collections.max(widths)).intValue();
    super.onFinishInflate();
  }
  
  /**
   * The side views are measured first because the bar gets exactly the width they leave over.
   */
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // GONE side views are not measured, so their measured widths keep whatever they were
    // before.
    if (this.leftView.getVisibility() != View.GONE) {
      measureChild(this.leftView, widthMeasureSpec, heightMeasureSpec);
    }
    if (this.rightView.getVisibility() != View.GONE) {
      measureChild(this.rightView, widthMeasureSpec, heightMeasureSpec);
    }
    int horizontalPadding = getPaddingLeft() + getPaddingRight();
    int verticalPadding = getPaddingTop() + getPaddingBottom();
    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);
    // Bar width is total width minus padding, minus the shown part of each side view, minus the
    // margin twice. For example, width 1000, no padding, a 100px left view fully shown, a 120px
    // right view at 0.5 and margin 8 give 1000-100-60-16 = 824.
    omniBar.measure(View.MeasureSpec.makeMeasureSpec(width - horizontalPadding - (int)(getShowProgress() * this.leftView.getMeasuredWidth()) - (int)(getHideProgress() * this.rightView.getMeasuredWidth()) - 2 * this.margin, View.MeasureSpec.EXACTLY), getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), verticalPadding, this.omniBar.getLayoutParams().height));
    setMeasuredDimension(width, height);
  }
  
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    int innerLeft = getPaddingLeft();
    int innerTop = getPaddingTop();
    int innerRight = right - left - getPaddingRight();
    int innerBottom = bottom - top - getPaddingBottom();
    int leftWidth = this.leftView.getMeasuredWidth();
    int rightWidth = this.rightView.getMeasuredWidth();
    int leftShown = (int)(leftWidth * getShowProgress());
    int rightShown = (int)(rightWidth * getHideProgress());
    boolean rtl = AppInfo.isRtl(this);
    int barWidth = omniBar.getMeasuredWidth();
    int barHeight = omniBar.getMeasuredHeight();
    // In right-to-left layouts the right view sits at the left edge, so its shown part pushes the
    // bar instead of the left view's.
    int barLeft = (rtl ? innerLeft + rightShown : innerLeft + leftShown) + this.margin;
    // Centres the bar vertically within the padded area.
    int barTop = innerTop + (innerBottom - innerTop - barHeight) / 2;
    omniBar.layout(barLeft, barTop, barLeft + barWidth, barTop + barHeight);
    int childLeft;
    int childHeight;
    if (this.leftView.getVisibility() != View.GONE)
    {
      childHeight = this.leftView.getMeasuredHeight();
      if (rtl) {
        childLeft = innerRight - leftShown;
      } else {
        // At progress 0 the left view ends at innerLeft and lies fully outside the padded area; at
        // progress 1 it starts at innerLeft.
        childLeft = innerLeft + leftShown - leftWidth;
      }
      this.leftView.layout(childLeft, innerTop, childLeft + leftWidth, innerTop + childHeight);
    }
    if (this.rightView.getVisibility() != View.GONE)
    {
      childHeight = this.rightView.getMeasuredHeight();
      if (rtl) {
        childLeft = innerLeft + rightShown - rightWidth;
      } else {
        // At progress 0 the right view begins at innerRight and lies past the edge; at progress 1
        // its right side meets innerRight.
        childLeft = innerRight - rightShown;
      }
      this.rightView.layout(childLeft, innerTop, childLeft + rightWidth, innerTop + childHeight);
    }
  }
  
  public final float getShowProgress()
  {
    return ((Float)this.showAnimator.getAnimatedValue()).floatValue();
  }
  
  private float getHideProgress()
  {
    return ((Float)this.hideAnimator.getAnimatedValue()).floatValue();
  }
  
  /**
   * Runs only when the right view is not VISIBLE; an INVISIBLE right view counts as hidden too.
   */
  final void show(boolean animate)
  {
    if (!isRightVisible())
    {
      CommandButton button = this.commandButton;
      button.showLabel = true;
      button.updateAppearance();
      button.setClickable(true);
      button.setFocusable(true);
      // stateHandler is notified before the right view changes, on both the animated and the
      // instant path.
      this.stateHandler.onToggle(animate);
      if (animate) {
        animateRight(true);
      } else {
        applyRightInstant(true);
      }
    }
  }
  
  private boolean isRightVisible()
  {
    return this.rightView.getVisibility() == View.VISIBLE;
  }
  
  /**
   * Runs only while the right view is VISIBLE, and makes the command button unclickable and
   * unfocusable before the view slides out.
   */
  public final void hide(boolean animate)
  {
    if (isRightVisible())
    {
      CommandButton button = this.commandButton;
      button.showLabel = false;
      button.setClickable(false);
      button.setFocusable(false);
      this.stateHandler.onSlide(animate);
      if (animate) {
        animateRight(false);
      } else {
        applyRightInstant(false);
      }
    }
  }
  
  private void animateRight(boolean shown)
  {
    // Reading the current value before cancel lets a reversed show or hide continue from where the
    // last animation stopped instead of jumping.
    float from = getHideProgress();
    this.hideAnimator.cancel();
    float[] values = new float[2];
    values[0] = from;
    values[1] = (shown ? 1.0F : 0.0F);
    this.hideAnimator.setFloatValues(values);
    // The view is set VISIBLE even when hiding, so it stays measured and drawn while it slides
    // out.
    this.rightView.setVisibility(View.VISIBLE);
    this.hideAnimator.start();
  }
  
  private void applyRightInstant(boolean shown)
  {
    // Cancelling, setting one target value and calling end() puts the progress straight at 0 or 1.
    // requestLayout then makes onMeasure and onLayout use the new value.
    this.hideAnimator.cancel();
    this.hideAnimator.setFloatValues(new float[] { shown ? 1.0F : 0.0F });
    this.hideAnimator.end();
    requestLayout();
    setRightVisibility(shown);
  }
  
  private void setRightVisibility(boolean shown)
  {
    // Only showing the view passes the command button's mode to stateHandler.
    this.rightView.setVisibility(shown ? View.VISIBLE : View.GONE);
    if (shown) {
      this.stateHandler.onTabChanged(this.commandButton.mode);
    }
  }
}
