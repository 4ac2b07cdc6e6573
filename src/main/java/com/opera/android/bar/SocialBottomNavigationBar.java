/*
 * A bottom bar of five tab views, the first of which is a text label, that keeps one of them
 * selected and reports choices to registered IndexCallback listeners. Clicks map each tab to a
 * NavigationCategory and go through select(), which updates the views and then notifies each
 * listener. updateSelection() changes the views without notifying.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.opera.android.custom_views.OrientationLinearLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ViewModeMap;
import unnamed.IndexCallback;
import unnamed.NavigationCategory;
import unnamed.ViewFinder;
import unnamed.ListenerList;

public class SocialBottomNavigationBar
  extends OrientationLinearLayout
  implements View.OnClickListener
{
  private TextView label;
  private View tabSecond;
  private View tabThird;
  private View tabFourth;
  private View tabFifth;
  /**
   * Starts as NONE and is applied through select() in onFinishInflate, so any listener already
   * registered then is notified.
   */
  private int selectedTab = NavigationCategory.NONE;
  /**
   * Includes the label, so the label gets the click listener and the selected flag like the other
   * tabs.
   */
  private final List<View> tabs = new LinkedList();
  public final ListenerList<IndexCallback> listeners = new ListenerList();
  
  public SocialBottomNavigationBar(Context context)
  {
    super(context);
  }
  
  public SocialBottomNavigationBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public SocialBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public final void setBarVisible(boolean visible)
  {
    int visibility = visible ? View.VISIBLE : View.GONE;
    // Only this one child is toggled; GONE removes it from the layout instead of leaving a blank
    // space.
    ViewFinder.findView(this, 2131493871).setVisibility(visibility);
  }
  
  public void onFinishInflate()
  {
    super.onFinishInflate();
    this.label = ((TextView)ViewFinder.findView(this, 2131493865));
    this.tabSecond = ViewFinder.findView(this, 2131493866);
    this.tabThird = ViewFinder.findView(this, 2131493867);
    this.tabFourth = ViewFinder.findView(this, 2131493869);
    this.tabFifth = ViewFinder.findView(this, 2131493870);
    this.tabs.addAll(Arrays.asList(new View[] { this.label, this.tabSecond, this.tabThird, this.tabFourth, this.tabFifth }));
    Iterator iterator = this.tabs.iterator();
    while (iterator.hasNext()) {
      ((View)iterator.next()).setOnClickListener(this);
    }
    select(this.selectedTab);
    updateLabel();
  }
  
  /**
   * Clicks on any view other than the five tabs change nothing.
   */
  public void onClick(View view)
  {
    if (view == this.label)
    {
      select(NavigationCategory.NONE);
      return;
    }
    if (view == this.tabSecond)
    {
      select(NavigationCategory.DISCOVER);
      return;
    }
    if (view == this.tabThird)
    {
      select(NavigationCategory.FEED);
      return;
    }
    if (view == this.tabFourth)
    {
      select(NavigationCategory.VIDEO);
      return;
    }
    if (view == this.tabFifth) {
      select(NavigationCategory.INBOX);
    }
  }
  
  /**
   * The views are updated before listeners run, so they see the new selection already applied.
   * Each call notifies, even when tab is unchanged.
   */
  public final void select(int tab)
  {
    updateSelection(tab);
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext()) {
      ((IndexCallback)iterator.next()).onIndexChanged(tab);
    }
  }
  
  /**
   * Changes the views without notifying listeners. tab - 1 indexes ordinalMap, so values below 1
   * or past its end throw.
   */
  public final void updateSelection(int tab)
  {
    this.selectedTab = tab;
    View selected;
    // The category is mapped through ordinalMap to a case number; case 1 and any unlisted value
    // both select the label.
    switch (ViewModeMap.ordinalMap[(tab - 1)])
    {
    default: 
      selected = this.label;
      break;
    case 2: 
      selected = this.tabSecond;
      break;
    case 3: 
      selected = this.tabThird;
      break;
    case 4: 
      selected = this.tabFourth;
      break;
    case 5: 
      selected = this.tabFifth;
      break;
    case 1: 
      selected = this.label;
    }
    Iterator iterator = this.tabs.iterator();
    while (iterator.hasNext())
    {
      View view = (View)iterator.next();
      // Clears the flag on every other tab, so only the chosen view stays selected.
      view.setSelected(view == selected);
    }
    updateLabel();
  }
  
  private void updateLabel()
  {
    // The text is the same string resource whichever tab is selected.
    this.label.setText(getResources().getString(2131297125));
  }
}
