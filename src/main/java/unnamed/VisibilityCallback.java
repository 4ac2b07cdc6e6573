package unnamed;

/**
 * VisibleItemTracker picks holders implementing this and calls them when shown or hidden.
 */
public abstract interface VisibilityCallback
{
  public abstract void onHidden2();
  
  public abstract void onVisible2();
}
