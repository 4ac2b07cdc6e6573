package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import android.support.v7.widget.RecyclerView;

/**
 * Binds an article's title, subtitle and tag row into views that are looked up once per holder.
 * bindViews must run before bindArticle, because bindArticle only fills views that bindViews
 * found. A view missing from the layout stays null and its part is skipped. Subclasses choose the
 * text and tags through the three abstract hooks, and clearImages drops drawables from image
 * children of the tag container.
 */
public abstract class ArticleCardBinder {
   private LayoutDirectionFrameLayout container;
   private TextView subtitleView;
   private int tagSpacing;
   private TextView titleView;

   /**
    * Caches the views and the tag spacing in pixels; call it again whenever the binder moves to
    * another holder.
    */
   public void bindViews(RecyclerView.ViewHolder holder) {
      View itemView = holder.itemView;
      this.container = (LayoutDirectionFrameLayout)ViewFinder.findView(itemView, 2131493517);
      this.titleView = (TextView)ViewFinder.findView(itemView, 2131493125);
      this.subtitleView = (TextView)ViewFinder.findView(itemView, 2131493518);
      this.tagSpacing = itemView.getContext().getResources().getDimensionPixelSize(2131427678);
   }

   public void bindArticle(Article article) {
      if(this.titleView != null) {
         this.bindTitle(this.titleView, article);
      }

      if(this.subtitleView != null) {
         this.bindSubtitle(this.subtitleView, article);
      }

      if(this.container != null) {
         // The tag row is shown on every bind that has a container.
         this.container.setVisibility(View.VISIBLE);
         AppInfo.addTags(this.container, this.tagSpacing, this.getTags(article));
      }

   }

   /**
    * Walks the container's direct children twice, first passing each ImageView to
    * NewsFeedUtils.clearImage, then setting its drawable to null. Nested views are not visited.
    * Does nothing before bindViews or when the layout has no container.
    */
   public final void clearImages() {
      if(this.container != null) {
         int childCount = this.container.getChildCount();
         int index = 0;

         for(int i = 0; i < childCount; ++i) {
            View child = this.container.getChildAt(i);
            if(child instanceof ImageView) {
               NewsFeedUtils.clearImage((ImageView)child);
            }
         }

         ViewGroup layout = this.container;

         while(index < layout.getChildCount()) {
            if(layout.getChildAt(index) instanceof ImageView) {
               ((ImageView)layout.getChildAt(index)).setImageDrawable(null);
            }

            ++index;
         }

      }
   }

   /**
    * The returned tags are placed in the container by AppInfo.addTags on each bind.
    */
   protected abstract List<String> getTags(Article article);

   protected abstract void bindSubtitle(TextView view, Article article);

   protected abstract void bindTitle(TextView view, Article article);
}
