package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;

import unnamed.Pressable;
import unnamed.PressedStateHelper;

public class OmniBar
  extends LayoutDirectionLinearLayout
  implements Pressable
{
  /**
   * Resource attribute merged in as an extra drawable state while selected is true.
   */
  private static final int[] activatedState = { 2130772472 };
  public boolean selected;
  private final PressedStateHelper stateHelper = new PressedStateHelper(this);
  
  public OmniBar(Context paramContext)
  {
    super(paramContext);
  }
  
  public OmniBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public OmniBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    this(paramContext, paramAttributeSet);
  }
  
  @Override
  public final void setPressedState(boolean paramBoolean1, boolean paramBoolean2)
  {
    this.stateHelper.setPressed(paramBoolean1, paramBoolean2);
  }
  
  @Override
  public final boolean isPressedState()
  {
    return this.stateHelper.pressed;
  }
  
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    this.stateHelper.syncWithParent();
  }
  
  /**
   * Reserves room for both extra state sets, so merging them never overflows the array the
   * superclass returns.
   */
  public int[] onCreateDrawableState(int paramInt)
  {
    int[] arrayOfInt = super.onCreateDrawableState(paramInt + PressedStateHelper.PRESSED_STATE_SET.length + activatedState.length);
    // This can run during the superclass constructor, before the field initializer has assigned
    // stateHelper.
    if ((this.stateHelper != null) && (this.stateHelper.pressed)) {
      mergeDrawableStates(arrayOfInt, PressedStateHelper.PRESSED_STATE_SET);
    }
    // Setting selected does not refresh the drawable state by itself; it only takes effect on the
    // next state rebuild.
    if (this.selected) {
      mergeDrawableStates(arrayOfInt, activatedState);
    }
    return arrayOfInt;
  }
}
