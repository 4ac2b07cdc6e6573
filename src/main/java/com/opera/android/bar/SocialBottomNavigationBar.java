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

/**
 * A bottom bar of five tabs. The first tab is the label view, and exactly one tab is marked
 * selected at a time.
 */
public class SocialBottomNavigationBar
  extends OrientationLinearLayout
  implements View.OnClickListener
{
  private TextView label;
  private View tabSecond;
  private View tabThird;
  private View tabFourth;
  private View tabFifth;
  private int selectedTab = NavigationCategory.NONE;
  private final List<View> tabs = new LinkedList();
  public final ListenerList<IndexCallback> listeners = new ListenerList();
  
  public SocialBottomNavigationBar(Context paramContext)
  {
    super(paramContext);
  }
  
  public SocialBottomNavigationBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public SocialBottomNavigationBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  public final void setBarVisible(boolean paramBoolean)
  {
    int i = paramBoolean ? View.VISIBLE : View.GONE;
    ViewFinder.findView(this, 2131493871).setVisibility(i);
  }
  
  public void onFinishInflate()
  {
    super.onFinishInflate();
    this.label = ((TextView)ViewFinder.findView(this, 2131493865));
    this.tabSecond = ViewFinder.findView(this, 2131493866);
    this.tabThird = ViewFinder.findView(this, 2131493867);
    this.tabFourth = ViewFinder.findView(this, 2131493869);
    this.tabFifth = ViewFinder.findView(this, 2131493870);
    // This list order decides the order of click listeners and selection updates.
    this.tabs.addAll(Arrays.asList(new View[] { this.label, this.tabSecond, this.tabThird, this.tabFourth, this.tabFifth }));
    Iterator localIterator = this.tabs.iterator();
    while (localIterator.hasNext()) {
      ((View)localIterator.next()).setOnClickListener(this);
    }
    // Runs the initial selection, which also notifies any listeners already registered.
    select(this.selectedTab);
    updateLabel();
  }
  
  public void onClick(View paramView)
  {
    if (paramView == this.label)
    {
      select(NavigationCategory.NONE);
      return;
    }
    if (paramView == this.tabSecond)
    {
      select(NavigationCategory.DISCOVER);
      return;
    }
    if (paramView == this.tabThird)
    {
      select(NavigationCategory.FEED);
      return;
    }
    if (paramView == this.tabFourth)
    {
      select(NavigationCategory.VIDEO);
      return;
    }
    // Clicks from views other than the five tabs are ignored.
    if (paramView == this.tabFifth) {
      select(NavigationCategory.INBOX);
    }
  }
  
  /**
   * Updates the views and then notifies every listener, including when the tab is already
   * selected.
   */
  public final void select(int paramInt)
  {
    updateSelection(paramInt);
    Iterator localIterator = this.listeners.iterator();
    while (localIterator.hasNext()) {
      ((IndexCallback)localIterator.next()).onIndexChanged(paramInt);
    }
  }
  
  /**
   * Changes the views without notifying listeners. paramInt - 1 indexes ordinalMap, so values below 1
   * or past its end throw.
   */
  public final void updateSelection(int paramInt)
  {
    this.selectedTab = paramInt;
    View localView;
    switch (ViewModeMap.ordinalMap[(paramInt - 1)])
    {
    // Unmapped values fall back to the label, the same as case 1.
    default: 
      localView = this.label;
      break;
    case 2: 
      localView = this.tabSecond;
      break;
    case 3: 
      localView = this.tabThird;
      break;
    case 4: 
      localView = this.tabFourth;
      break;
    case 5: 
      localView = this.tabFifth;
      break;
    case 1: 
      localView = this.label;
    }
    Iterator localIterator = this.tabs.iterator();
    while (localIterator.hasNext())
    {
      View localView1 = (View)localIterator.next();
      localView1.setSelected(localView1 == localView);
    }
    updateLabel();
  }
  
  private void updateLabel()
  {
    this.label.setText(getResources().getString(2131297125));
  }
}
