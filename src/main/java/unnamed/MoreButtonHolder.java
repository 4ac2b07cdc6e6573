package unnamed;

import android.view.View;

/**
 * Card with one more button that posts a navigation event to the interest sources screen; clicks
 * from any other view id are ignored.
 */
public final class MoreButtonHolder extends BaseCardHolder implements View.OnClickListener {
   private final View moreButton;

   public MoreButtonHolder(View view) {
      super(view);
      this.moreButton = ViewFinder.findView(view, 2131493649);
      this.moreButton.setOnClickListener(this);
   }

   public final void onClick(View view) {
      switch(view.getId()) {
      case 2131493649:
         EventBus.post(new FragmentNavigation(InterestSourcesFragment.newInstance()));
         break;
      default:
         return;
      }

   }
}
