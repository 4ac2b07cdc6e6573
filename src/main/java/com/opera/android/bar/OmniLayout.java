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

/**
 * Lays out a left view, the OmniBar and a right view in one row. The side views slide in from the
 * edges as their animators go from 0 to 1, and the bar takes the remaining width.
 */
public class OmniLayout
  extends ViewGroup
{
  CommandButton commandButton;
  ToolbarButtons switcher;
  View leftView;
  public OmniBarActions listener;
  int maxLabelWidth;
  ValueAnimator pendingAnimator;
  View rightView;
  private OmniBar omniBar;
  private int margin;
  public OmniLayoutListener stateHandler = new OmniLayoutListenerAdapter(this);
  final ValueAnimator showAnimator = new ValueAnimator();
  private final ValueAnimator hideAnimator = new ValueAnimator();
  
  public static OmniBarActions getListener(OmniLayout paramOmniLayout)
  {
    return paramOmniLayout.listener;
  }
  
  public static void setRightVisibility(OmniLayout paramOmniLayout, boolean paramBoolean)
  {
    paramOmniLayout.setRightVisibility(paramBoolean);
  }
  
  public static CommandButton getCommandButton(OmniLayout paramOmniLayout)
  {
    return paramOmniLayout.commandButton;
  }
  
  public static View getLeftView(OmniLayout paramOmniLayout)
  {
    return paramOmniLayout.leftView;
  }
  
  public static float getHideProgress(OmniLayout paramOmniLayout)
  {
    return paramOmniLayout.getHideProgress();
  }
  
  public static View getRightView(OmniLayout paramOmniLayout)
  {
    return paramOmniLayout.rightView;
  }
  
  public static OmniLayoutListener getStateHandler(OmniLayout paramOmniLayout)
  {
    return paramOmniLayout.stateHandler;
  }
  
  public static ValueAnimator clearPendingAnimator(OmniLayout paramOmniLayout)
  {
    paramOmniLayout.pendingAnimator = null;
    return null;
  }
  
  public OmniLayout(Context paramContext)
  {
    super(paramContext);
  }
  
  public OmniLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public OmniLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  public void onFinishInflate()
  {
    setWillNotDraw(false);
    // A single value followed by end() makes getAnimatedValue() return 1 and 0 before any
    // animation runs. Without it, the progress getters would unbox null.
    this.showAnimator.setFloatValues(new float[] { 1.0F });
    this.showAnimator.end();
    this.hideAnimator.setFloatValues(new float[] { 0.0F });
    this.hideAnimator.end();
    this.showAnimator.addListener(new HideAnimationListener(this));
    this.hideAnimator.addListener(new ShowHideAnimationListener(this));
    LayoutUpdateListener localLayoutUpdateListener = new LayoutUpdateListener(this);
    this.showAnimator.setDuration(200L);
    this.showAnimator.addUpdateListener(localLayoutUpdateListener);
    this.hideAnimator.setDuration(200L);
    this.hideAnimator.addUpdateListener(localLayoutUpdateListener);
    this.omniBar = ((OmniBar)findViewById(2131493735));
    this.leftView = findViewById(2131493241);
    this.switcher = new ToolbarButtons((ImageSwitcher)findViewById(2131493548));
    View localView = this.leftView.findViewById(2131493242);
    OmniLayoutClickListener localOmniLayoutClickListener = new OmniLayoutClickListener(this);
    this.switcher.setClickListener(localOmniLayoutClickListener);
    localView.setOnClickListener(localOmniLayoutClickListener);
    OmniLayoutLongClickListener localOmniLayoutLongClickListener = new OmniLayoutLongClickListener(this);
    this.switcher.primaryView.setOnLongClickListener(localOmniLayoutLongClickListener);
    localView.setOnLongClickListener(localOmniLayoutLongClickListener);
    this.rightView = findViewById(2131493741);
    this.commandButton = (CommandButton)ViewFinder.findView(this.rightView, 2131493742);
    this.rightView.setOnClickListener(new OmniLayoutMenuClickListener(this));
    this.margin = getResources().getDimensionPixelSize(2131427512);
    // Collects, for each ImeAction, its label width plus the width of "HH" and its icon size, then
    // keeps the largest. For example, with "HH" at 20 px, labels of 60 and 45 px and icons of 48
    // px, the result is 80. Collections.max throws if ImeAction has no values.
    ArrayList localArrayList = new ArrayList();
    Paint localPaint = this.commandButton.getPaint();
    Resources localResources = getResources();
    int i = Math.round(localPaint.measureText("HH"));
    ImeAction[] arrayOfImeAction = ImeAction.values();
    int j = arrayOfImeAction.length;
    int k = 0;
    while (k < j)
    {
      ImeAction localimeAction = arrayOfImeAction[k];
      localArrayList.add(Integer.valueOf(i + Math.round(localPaint.measureText(localResources.getString(localimeAction.labelId)))));
      localArrayList.add(Integer.valueOf(localResources.getDimensionPixelSize(localimeAction.iconId)));
      k++;
    }
    this.maxLabelWidth = ((Integer)Collections.max(localArrayList)).intValue();
    super.onFinishInflate();
  }
  
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    // GONE side views are not measured, so their measured widths keep whatever they were
    // before.
    if (this.leftView.getVisibility() != View.GONE) {
      measureChild(this.leftView, paramInt1, paramInt2);
    }
    if (this.rightView.getVisibility() != View.GONE) {
      measureChild(this.rightView, paramInt1, paramInt2);
    }
    int i = getPaddingLeft() + getPaddingRight();
    int j = getPaddingTop() + getPaddingBottom();
    int k = View.MeasureSpec.getSize(paramInt1);
    int m = View.MeasureSpec.getSize(paramInt2);
    // The bar gets an EXACTLY width of the width left after padding, the revealed part of each
    // side view and both margins. For example, 1000 wide, left view 100 at show progress 1, right
    // view 80 at hide progress 0.5 and margin 8 gives 1000 - 100 - 40 - 16 = 844.
    omniBar.measure(View.MeasureSpec.makeMeasureSpec(k - i - (int)(getShowProgress() * this.leftView.getMeasuredWidth()) - (int)(getHideProgress() * this.rightView.getMeasuredWidth()) - 2 * this.margin, View.MeasureSpec.EXACTLY), getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(m, View.MeasureSpec.EXACTLY), j, this.omniBar.getLayoutParams().height));
    setMeasuredDimension(k, m);
  }
  
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    int i = getPaddingLeft();
    int j = getPaddingTop();
    int k = paramInt3 - paramInt1 - getPaddingRight();
    int m = paramInt4 - paramInt2 - getPaddingBottom();
    int n = this.leftView.getMeasuredWidth();
    int i1 = this.rightView.getMeasuredWidth();
    // These are the revealed widths. In RTL they swap sides, so the bar starts after the right
    // view's share.
    int i2 = (int)(n * getShowProgress());
    int i3 = (int)(i1 * getHideProgress());
    boolean bool = AppInfo.isRtl(this);
    int i4 = omniBar.getMeasuredWidth();
    int i5 = omniBar.getMeasuredHeight();
    int i6 = (bool ? i + i3 : i + i2) + this.margin;
    // Centres the bar vertically inside the padded area.
    int i7 = j + (m - j - i5) / 2;
    omniBar.layout(i6, i7, i6 + i4, i7 + i5);
    int i8;
    int i9;
    if (this.leftView.getVisibility() != View.GONE)
    {
      i9 = this.leftView.getMeasuredHeight();
      if (bool) {
        i8 = k - i2;
      } else {
        // At progress 0 the left view sits fully past the start edge, and at 1 it sits flush with
        // the padding.
        i8 = i + i2 - n;
      }
      this.leftView.layout(i8, j, i8 + n, j + i9);
    }
    if (this.rightView.getVisibility() != View.GONE)
    {
      i9 = this.rightView.getMeasuredHeight();
      if (bool) {
        i8 = i + i3 - i1;
      } else {
        // The right view starts off the end edge at progress 0 and slides inward as the progress
        // rises.
        i8 = k - i3;
      }
      this.rightView.layout(i8, j, i8 + i1, j + i9);
    }
  }
  
  public final float getShowProgress()
  {
    return ((Float)this.showAnimator.getAnimatedValue()).floatValue();
  }
  
  /**
   * The right view's reveal fraction: 1 means fully shown and 0 means fully hidden.
   */
  private float getHideProgress()
  {
    return ((Float)this.hideAnimator.getAnimatedValue()).floatValue();
  }
  
  final void show(boolean paramBoolean)
  {
    // Acts only when the right view is not already VISIBLE, so repeated calls do nothing.
    if (!isRightVisible())
    {
      CommandButton localCommandButton = this.commandButton;
      localCommandButton.showLabel = true;
      localCommandButton.updateAppearance();
      localCommandButton.setClickable(true);
      localCommandButton.setFocusable(true);
      this.stateHandler.onToggle(paramBoolean);
      if (paramBoolean) {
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
  
  public final void hide(boolean paramBoolean)
  {
    // Acts only while the right view is VISIBLE. The button stops being clickable and focusable
    // before the slide starts.
    if (isRightVisible())
    {
      CommandButton localCommandButton = this.commandButton;
      localCommandButton.showLabel = false;
      localCommandButton.setClickable(false);
      localCommandButton.setFocusable(false);
      this.stateHandler.onSlide(paramBoolean);
      if (paramBoolean) {
        animateRight(false);
      } else {
        applyRightInstant(false);
      }
    }
  }
  
  private void animateRight(boolean paramBoolean)
  {
    // The animation starts from the current progress, so reversing partway through does not jump.
    float f = getHideProgress();
    this.hideAnimator.cancel();
    ValueAnimator localValueAnimator = this.hideAnimator;
    float[] arrayOfFloat = new float[2];
    arrayOfFloat[0] = f;
    arrayOfFloat[1] = (paramBoolean ? 1.0F : 0.0F);
    localValueAnimator.setFloatValues(arrayOfFloat);
    // Made VISIBLE even when animating out, so the slide can be seen.
    this.rightView.setVisibility(View.VISIBLE);
    this.hideAnimator.start();
  }
  
  private void applyRightInstant(boolean paramBoolean)
  {
    this.hideAnimator.cancel();
    this.hideAnimator.setFloatValues(new float[] { paramBoolean ? 1.0F : 0.0F });
    this.hideAnimator.end();
    // No update listener fires here, so a layout is requested by hand to apply the new progress.
    requestLayout();
    setRightVisibility(paramBoolean);
  }
  
  private void setRightVisibility(boolean paramBoolean)
  {
    this.rightView.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
    // onTabChanged is reported only when the view is shown.
    if (paramBoolean) {
      this.stateHandler.onTabChanged(this.commandButton.mode);
    }
  }
}
