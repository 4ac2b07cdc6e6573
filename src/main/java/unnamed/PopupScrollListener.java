package unnamed;

import com.opera.android.R;
import android.widget.AbsListView;

import com.opera.android.bar.OmniBar;

/**
 * Hides the soft keyboard through the activity's omnibar whenever the suggestion list's scroll
 * state changes.
 */
final class PopupScrollListener
  implements AbsListView.OnScrollListener
{
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Every state change triggers this, including a return to idle. The omnibar is looked up by id
    // on each call.
    ViewFinder.hideKeyboard((OmniBar)this.host.activity.findViewById(R.id.omni_bar));
  }
  
  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
  
  PopupScrollListener(SuggestionPopup popup, SuggestionHost host)
  {
    this.popup = popup;
    this.host = host;
  }
  
  final SuggestionPopup popup;
  final SuggestionHost host;
}
