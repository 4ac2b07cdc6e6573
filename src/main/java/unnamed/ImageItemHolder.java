/*
 * Shows one zoomable gallery image. createView finds the progress, retry and image views, attaches
 * PhotoViewAttacher for zoom and tap handling, then starts loading. bindContent asks the
 * listener's Picasso instance to load the content id into the image view, and LoadListener sends
 * success to markReady and failure to onReady, which reveals the retry view. reset releases the
 * views, and share downloads the image through ImageDownloadTask.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

final class ImageItemHolder extends MediaItem {
   private ImageView imageView;
   private View progressView;
   private View retryView;
   private PhotoViewAttacher imageLoader;

   ImageItemHolder(GalleryCallbacks callbacks, MediaInfo info) {
      super(callbacks, info);
   }

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup group) {
      View view = super.createView(inflater, group);
      this.progressView = view.findViewById(2131493387);
      this.retryView = view.findViewById(2131493712);
      // Tapping retry calls bindContent again, which hides retry and shows progress.
      this.retryView.setOnClickListener(new ReloadClickListener(this));
      this.imageView = (ImageView)view.findViewById(2131493015);
      this.imageLoader = new PhotoViewAttacher(this.imageView);
      this.imageLoader.setOnViewTapListener(new ImageCallback(this));
      // Loading starts only after all the views and the attacher exist, because bindContent
      // touches them.
      this.bindContent();
      return view;
   }

   @Override
   protected final int getLayoutId() {
      return 2130903334;
   }

   @Override
   protected final void bindContent() {
      // Progress is shown and retry hidden while loading.
      this.progressView.setVisibility(View.VISIBLE);
      this.retryView.setVisibility(View.GONE);
      RequestCreator request = this.listener.getImageFetcher().load(this.getContentId());
      // fit() sizes the decode to the image view and centerInside keeps the whole image visible,
      // with no placeholder shown while loading.
      request.fit();
      request.centerInside().noPlaceholder().priority(Picasso.Priority.HIGH).into(this.imageView, new LoadListener(this));
   }

   @Override
   protected final void onReady() {
      this.retryView.setVisibility(View.VISIBLE);
      super.onReady();
   }

   @Override
   protected final void refreshHost() {
      this.progressView.setVisibility(View.GONE);
      // The attacher is updated so that zooming works on the newly loaded drawable.
      this.imageLoader.update();
      super.refreshHost();
   }

   @Override
   public final void reset() {
      // Because of the null check, a second reset, or a reset before createView, only reaches
      // super.reset.
      if(this.imageView != null) {
         NewsFeedUtils.clearImage(this.imageView);
         this.imageLoader.cleanup();
         this.progressView = null;
         this.retryView = null;
         this.imageLoader = null;
         this.imageView = null;
      }

      super.reset();
   }

   @Override
   public final void share(Context context) {
      OkHttpClient client = this.listener.getHttpClient();
      String imageUrl = this.getContentId();
      ImageDownloadTask task = new ImageDownloadTask(this, context, imageUrl, client);
      Void[] params = new Void[0];
      task.execute(params);
   }
}
