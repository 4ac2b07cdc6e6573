/*
 * Callbacks VisibleItemTracker sends to the holder it tracks when shown or hidden.
 */
package unnamed;

public abstract interface VisibilityCallback
{
  public abstract void onCurrentHidden();
  
  public abstract void onCurrentShown();
}
