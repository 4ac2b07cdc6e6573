package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class VisibleItemTracker
{
  public VisibilityCallback current;
  private RecyclerView recyclerView;
  
  public VisibleItemTracker(RecyclerView recyclerView)
  {
    this.recyclerView = recyclerView;
  }
  
  /**
   * Picks the first visible holder that implements {@link VisibilityCallback}
   * and returns whether it differs from the previous one.
   */
  public final boolean updateCurrent()
  {
    // The cast throws ClassCastException unless the view's layout manager is a
    // LinearLayoutManager.
    LinearLayoutManager layoutManager = (LinearLayoutManager)this.recyclerView.getLayoutManager();
    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
    VisibilityCallback found = null;
    // NO_POSITION from either bound skips the scan, so found stays null and a previously tracked holder
    // is cleared.
    if (position != RecyclerView.NO_POSITION)
    {
      int last = layoutManager.findLastCompletelyVisibleItemPosition();
      if (last != RecyclerView.NO_POSITION)
      {
        for (; position <= last; position++)
        {
          RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(position);
          if (holder instanceof VisibilityCallback)
          {
            found = (VisibilityCallback)holder;
            break;
          }
        }
      }
    }
    // Compared by identity, so a change from a holder to null also returns true.
    if (this.current != found)
    {
      this.current = found;
      return true;
    }
    return false;
  }
  
  public final boolean hasCurrent()
  {
    return this.current != null;
  }
  
  public final void notifyShown()
  {
    // Does nothing when the last update found no holder.
    if (this.current != null) {
      this.current.onCurrentShown();
    }
  }
  
  public final void notifyHidden()
  {
    if (this.current != null) {
      this.current.onCurrentHidden();
    }
  }
}
