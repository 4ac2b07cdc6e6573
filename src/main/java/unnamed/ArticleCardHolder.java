package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.opera.android.dashboard.newsfeed.data.Article;
import android.support.v7.widget.RecyclerView;

/**
 * Horizontal list card that shows a section's articles, reports per-article impressions and plays
 * a slide-in. bindSection builds the adapter, replaces the scroll listener and, when animating,
 * shifts and fades the list and configures an animator. onIdle calls start on it once enough of
 * the card is on screen, and SlideEndAction resets the state. The visibility tracker calls
 * onItemVisible and onItemHidden, which forward to the section, and it is rechecked on idle, on
 * forward scrolls and after layouts.
 */
public abstract class ArticleCardHolder extends HorizontalListHolder implements ItemVisibilityCallback<Article> {
   protected ArticleAdapter adapter;
   /**
    * True from the moment onIdle starts the slide until SlideEndAction runs, which stops onIdle
    * from starting it again.
    */
   boolean animating;
   /**
    * Non-null from the bindSection that configures the slide until its end action runs.
    */
   ViewPropertyAnimator slideAnimator;
   VisibilityTracker<Article> impressionTracker;
   private int minVisibleHeight;
   private int slideOffset;
   private Rect visibleRect = new Rect();
   private RecyclerView.OnScrollListener slideScrollListener;

   public final void onItemVisible(Article article, int position) {
      this.section.onViewed(article, position);
   }

   public final void onItemHidden(Article article) {
      this.section.onHidden(article);
   }

   public final Article getItemAt(int position) {
      return this.adapter.getArticle(position);
   }

   /**
    * Returns null when the position has no laid-out holder, for example when the row is off
    * screen.
    */
   public final View getViewAt(int position) {
      RecyclerView.ViewHolder holder = ((HorizontalListHolder)this).listView.findViewHolderForAdapterPosition(position);
      return holder != null?holder.itemView:null;
   }

   public ArticleCardHolder(View view) {
      super(view);
      // Pixel values: the card must show more than minVisibleHeight before the slide starts, and
      // slideOffset is the starting shift of the list.
      this.minVisibleHeight = view.getResources().getDimensionPixelSize(2131427718);
      this.slideOffset = view.getResources().getDimensionPixelSize(2131427719);
      // slide in from the other side in right-to-left layouts
      if(AppInfo.isRtl(view)) {
         this.slideOffset = -this.slideOffset;
      }

      this.impressionTracker = new LinearVisibilityTracker(((HorizontalListHolder)this).listView, this);
   }

   protected final RecyclerView.LayoutManager createLayoutManager() {
      return new SlideLayoutManager(this);
   }

   public void bindSection(ImpressionTracker section) {
      super.bindSection(section);
      this.adapter = this.createAdapter(section);
      ((HorizontalListHolder)this).listView.setAdapter(this.adapter);
      // Removing the old listener before adding the new one keeps repeated binds from stacking
      // listeners on the same list.
      if(this.slideScrollListener != null) {
         ((HorizontalListHolder)this).listView.removeOnScrollListener(this.slideScrollListener);
      }
      this.slideScrollListener = new SlideScrollListener(this);
      ((HorizontalListHolder)this).listView.addOnScrollListener(this.slideScrollListener);
      // Paused sections skip this setup and show the list in place.
      if(this.shouldAnimate() && !section.paused) {
         ((HorizontalListHolder)this).listView.setTranslationX((float)this.slideOffset);
         ((HorizontalListHolder)this).listView.setAlpha(0.2F);
         this.animating = false;
         // Configured to begin 50 ms after start and run 500 ms, ending at offset 0 and full
         // alpha; SlideEndAction then clears the animator and the flag.
         this.slideAnimator = ((HorizontalListHolder)this).listView.animate().translationX(0.0F).alpha(1.0F).setInterpolator(Interpolators.ACCELERATE_DECELERATE).setStartDelay(50L).setDuration(500L).withEndAction(new SlideEndAction(this));
      }

   }

   /**
    * Subclasses return false to skip both the setup in bindSection and the start in onIdle.
    */
   protected boolean shouldAnimate() {
      return true;
   }

   public final void onIdle() {
      super.onIdle();
      // the prepared slide-in starts once enough of the card is on screen
      if(this.shouldAnimate() && this.slideAnimator != null && !this.animating) {
         this.itemView.getLocalVisibleRect(this.visibleRect);
         // Example: with a minimum of 60 px, a card showing 40 px is not started, and a later idle
         // that shows 70 px starts it.
         if(this.visibleRect.height() > this.minVisibleHeight) {
            this.slideAnimator.start();
            this.animating = true;
         }
      }

      // Runs on every idle, whether or not the slide started.
      this.impressionTracker.checkVisibility();
   }

   /**
    * Override point for subclasses that need another adapter; the section index is read at bind
    * time.
    */
   protected ArticleAdapter createAdapter(ImpressionTracker section) {
      return new ArticleAdapter(section, this.getSectionIndex());
   }
}
