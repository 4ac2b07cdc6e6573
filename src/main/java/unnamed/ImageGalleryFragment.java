/*
 * Shows an article's media in a swipeable pager with a page counter, download and share buttons
 * and a tinted close button, and records which pages were viewed. newInstance packs the article
 * and its origins into the arguments, onCreate reads them back, and onCreateView builds the pager
 * adapter, wires the page listener and logs the impression. Download and share go through helper
 * listeners that set the downloading and sharing flags, and the runnables posted by
 * onDownloadFinished and onShareFinished clear those flags on the UI thread. Button enablement is
 * recomputed from those flags and from whether the current item is ready.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.HashSet;
import java.util.Set;

import org.chromium.base.ThreadUtils;
import android.support.v4.view.PagerAdapter;
import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;

public class ImageGalleryFragment extends BaseFragment implements GalleryCallbacks {

    private static final String TAG = ImageGalleryFragment.class.getSimpleName();

    /**
     * Package-private so the click, page and permission listeners can reach the pager and its
     * media list.
     */
    ViewPager pager;
    ImagePagerAdapter adapter;

    private TextView counterText;
    private View counterContainer;
    private View downloadButton;
    private View shareButton;
    private View controls;

    /**
     * The page last treated as current; PageChangeListener and onPause hand this value to
     * adapter.resumePage, and the listener does so before replacing it.
     */
    int currentPosition;

    private Article article;
    private TabOpenSource urlOrigin;
    /**
     * Holds an entry of ArticleSourceIds.getValues(), looked up in onCreate from the stored index.
     */
    private int externalUrlOrigin;
    /**
     * Set while a download is in progress and cleared by ToastRunnable; while set, the download
     * button stays disabled.
     */
    boolean downloading;
    /**
     * Set while a share is in progress and cleared by ShareDoneRunnable; while set, the share
     * button stays disabled.
     */
    boolean sharing;
    /**
     * Distinct pages shown, reported as the read count when the view is destroyed; because it is a
     * set, a revisited page counts once.
     */
    private Set<Integer> readPositions;
    /**
     * Copied from the adapter in onCreateView; every position check in the gallery compares
     * against it.
     */
    int itemCount;

    public static ImageGalleryFragment newInstance(Article article, TabOpenSource urlOrigin,
            int externalUrlOrigin) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        Bundle args = new Bundle();
        args.putParcelable("article", article);
        // The enum is stored by ordinal and restored through TabOpenSource.values(), so the round
        // trip depends on the enum keeping the same order.
        args.putInt("urlorigin", urlOrigin.ordinal());
        // Stored as an index into ArticleSourceIds.getValues()
        args.putInt("externalurlorigin", externalUrlOrigin - 1);
        fragment.setArguments(args);
        return fragment;
    }

    public ImageGalleryFragment() {
        super(2130903333, 0);
        // Binds ButtonsProvider's download and share items to the base fragment's itemView.
        itemView.setBinder(ToolbarItemBinder.create(new ButtonsProvider(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        article = (Article) getArguments().getParcelable("article");
        urlOrigin =
                TabOpenSource.values()[getArguments().getInt("urlorigin")];
        externalUrlOrigin =
                ArticleSourceIds.getValues()[getArguments().getInt("externalurlorigin")];
        // Created again on every onCreate, so read counts belong to a single fragment instance.
        readPositions = new HashSet<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        pager = (ViewPager) root.findViewById(R.id.pager);
        adapter = new ImagePagerAdapter(this, inflater, article.getImageList());
        pager.setAdapter(adapter);
        counterContainer = root.findViewById(R.id.counter_container);
        counterText = (TextView) counterContainer.findViewById(R.id.image_count);
        controls = root.findViewById(R.id.controls);
        controls.setBackgroundResource(2130837969);
        downloadButton = controls.findViewById(R.id.download_button);
        shareButton = controls.findViewById(R.id.share_button);

        ((StylingImageView) controls.findViewById(R.id.close_button))
                .setIconTint(getResources().getColorStateList(2131558947));

        // itemCount must be set before updateCounter and the two button updates, because all three
        // bound their checks by it.
        itemCount = adapter.getCount();
        updateCounter(pager.getCurrentItem());
        updateDownloadButton();
        updateShareButton();

        // Recorded before the page listener is added, so the first page change has a previous
        // position to hand to resumePage.
        currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new PageChangeListener(this));
        root.setOnClickListener(new GalleryToggleClickListener(this));

        ArticleRepository.getInstance().loadPairAndReport(article, null, urlOrigin,
                externalUrlOrigin, true, true);
        ArticleLogger
                .logInitialImpression(article, urlOrigin, externalUrlOrigin, true, false, null);

        return root;
    }

    @Override
    public void onDestroyView() {
        // pager is null when onCreateView never ran.
        if (pager != null) {
            pager.setAdapter(null);
        }
        Article article = this.article;
        int total = itemCount;
        // A gallery of 5 pages in which pages 0, 1 and 3 were shown reports total 5 and read 3.
        int read = readPositions.size();
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("image_gallery")
                .put("action", "finish")
                .put("news_entry_id", article.getNewsEntryId())
                .put("total", Integer.valueOf(total))
                .put("read", Integer.valueOf(read))
                .build());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped for an empty gallery, where currentPosition has no page behind it.
        if (itemCount > 0) {
            adapter.resumePage(currentPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (itemCount > 0) {
            // markRead indexes adapter.media directly, so it needs at least one item.
            markRead(pager.getCurrentItem());
        }
    }

    @Override
    public final void updateButtons() {
        updateDownloadButton();
        updateShareButton();
    }

    @Override
    public final void onDownloadFinished(boolean ok, String path) {
        // The toast and the flag reset run on the UI thread through ThreadUtils, whichever thread
        // calls this.
        ThreadUtils.runOnUiThread(new ToastRunnable(this, ok, path));
    }

    @Override
    public final void onShareFinished(boolean ok) {
        if (ok) {
            // Only a successful share marks the article's status in the repository.
            ArticleRepository.getInstance().markStatus(article);
        }
        ThreadUtils.runOnUiThread(new ShareDoneRunnable(this, ok));
    }

    @Override
    public final void toggleControls() {
        // A visible counter means both views are hidden now; both get the same value, so they
        // always switch together.
        boolean controlsHidden = counterContainer.getVisibility() == View.VISIBLE;
        controls.setVisibility(controlsHidden ? View.GONE : View.VISIBLE);
        counterContainer.setVisibility(controlsHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public final Picasso getImageFetcher() {
        return AppInfo.getImageLoader();
    }

    @Override
    public final OkHttpClient getHttpClient() {
        return AppInfo.getHttpClient();
    }

    final void updateCounter(int position) {
        String url = null;
        if (position >= 0 && position < itemCount) {
            MediaItem item = adapter.media.get(position);
            url = item.getShareUrl();
        }

        TextView counter = counterText;
        Context context = getActivity();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("  ");
        // The page number is one-based, so position 0 of 4 pages shows as 1/4.
        int pageIndex = CompatUtils.clamp(position + 1, 0, itemCount);
        builder.append(String.valueOf(pageIndex));
        int slashStart = builder.length();
        builder.append("/");
        // Only the slash gets the text-colour span; the numbers keep the TextView's own colour.
        builder.setSpan(
                new ForegroundColorSpan(AppInfo.getTextColor(context)), slashStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(String.valueOf(itemCount));
        builder.append("  ");
        AbsoluteSizeSpan bigTextSpan =
                new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(2131427728));
        // The size span covers the padded counter built so far, but not the share URL appended
        // after it.
        builder.setSpan(bigTextSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(url)) {
            builder.append(url);
        }

        counter.setText(builder, TextView.BufferType.SPANNABLE);
        // Resets the container's scroll to its origin each time the text changes.
        counterContainer.scrollTo(0, 0);
    }

    void markRead(int position) {
        // Adding a position that was already read leaves the set unchanged.
        readPositions.add(position);
        // Each time a page becomes current, its media item gets onResume; for a video item this
        // plays the video.
        adapter.media.get(position).onResume();
    }

    final void updateDownloadButton() {
        // Enabled only when no download is running and the current page exists and is ready.
        downloadButton.setEnabled(!downloading && isCurrentReady());
    }

    final void updateShareButton() {
        // Enabled only when no share is running and the current page exists and is ready.
        shareButton.setEnabled(!sharing && isCurrentReady());
    }

    private boolean isCurrentReady() {
        int position = pager.getCurrentItem();
        return position >= 0 && position < itemCount && adapter.media.get(position).ready;
    }
}
