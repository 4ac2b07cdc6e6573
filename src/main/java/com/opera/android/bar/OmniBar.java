/*
 * Keeps a bar's pressed state through a helper and its selected flag in a public field, and adds
 * matching entries to the drawable state so backgrounds can react. The helper is synced with the
 * parent on attach, and both flags are read whenever the drawable state is rebuilt.
 */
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
  private static final int[] activatedState = { 2130772472 };
  /**
   * No setter refreshes the drawable state, so a change shows only when that state is next
   * rebuilt.
   */
  public boolean selected;
  private final PressedStateHelper stateHelper = new PressedStateHelper(this);
  
  public OmniBar(Context context)
  {
    super(context);
  }
  
  public OmniBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public OmniBar(Context context, AttributeSet attrs, int defStyleAttr)
  {
    this(context, attrs);
  }
  
  @Override
  public final void setPressedState(boolean pressed, boolean animate)
  {
    this.stateHelper.setPressed(pressed, animate);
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
  
  public int[] onCreateDrawableState(int extraSpace)
  {
    // Room for both extra sets is reserved before merging. stateHelper can still be null here
    // because the superclass constructor may build the drawable state before field initializers
    // run.
    int[] drawableState = super.onCreateDrawableState(extraSpace + PressedStateHelper.PRESSED_STATE_SET.length + activatedState.length);
    if ((this.stateHelper != null) && (this.stateHelper.pressed)) {
      mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
    }
    if (this.selected) {
      mergeDrawableStates(drawableState, activatedState);
    }
    return drawableState;
  }
}
