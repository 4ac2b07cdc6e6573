package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.video.YoutubeFrameLayout;

/**
 * Screen of one video article opened from the feed: the video's card on top of its related videos
 * (VideoFeedAdapter). The first card wholly in view is played when the list comes to rest on an
 * unmetered network, or on a click on the screen; leaving fullscreen after the card switched to the
 * next video brings that video's card into view; leaving the screen releases its cards' players,
 * unless another card has taken one over in the meantime. The feed under the screen is stopped
 * meanwhile (its cards let the player go and play nothing on their own), as a page left is.
 */
public final class CardPresenter extends Fragment implements ViewCallback, PlaybackCallback {
    private Article article;
    private RecyclerView list;
    private VideoFeedAdapter adapter;
    private VisibleItemTracker current;

    public static CardPresenter newInstance(Article article) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("article", article);
        CardPresenter presenter = new CardPresenter();
        presenter.setArguments(arguments);
        return presenter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.article = (Article) getArguments().getParcelable("article");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_videos_fragment_container, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.more_videos_action_bar_title);
        this.list = (RecyclerView) view.findViewById(R.id.videos);
        this.list.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new VideoFeedAdapter(this.article, toolbar, getChildFragmentManager(), this, this);
        this.list.setAdapter(this.adapter);
        this.current = new VisibleItemTracker(this.list);
        this.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlay();
                }
            }
        });
        this.list.post(new Runnable() {
            @Override
            public void run() {
                autoPlay();
            }
        });
        view.setOnClickListener(new CardClickListener(this));
        // The feed under the screen stops once this transaction is done (its cards' players leave theirs).
        final FeedPresenter feed = ((BaseBrowserActivity) getActivity()).contentView;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                feed.feedAdapter.hidePage(feed.pager.getCurrentItem());
            }
        });
        return view;
    }

    /** Plays the first card wholly in view when it changed and the network allows it. */
    final void autoPlay() {
        if (this.list != null && this.current.updateCurrent() && NewsFeedUtils.isPrefetchAllowed()) {
            this.current.notifyHidden();
        }
    }

    /** Plays the first card wholly in view. */
    final void handleClick() {
        this.current.updateCurrent();
        this.current.notifyHidden();
    }

    @Override
    public final void onViewReady(View card) {
        this.list.smoothScrollBy(0, card.getTop());
    }

    @Override
    public final void onPlaybackChanged(boolean fullscreen, Article shown, boolean switched) {
        int position = this.adapter.indexOf(shown);
        if (!fullscreen && switched && position >= 0) {
            this.list.scrollToPosition(position);
        }
    }

    @Override
    public final void onDestroyView() {
        for (int i = 0; i < this.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = this.list.getChildViewHolder(this.list.getChildAt(i));
            VideoPlayerController player = holder instanceof VideoArticleViewHolder
                    ? YoutubeFrameLayout.getPlayer(((VideoArticleViewHolder) holder).playerLayout) : null;
            if (player != null) {
                new Handler(Looper.getMainLooper()).post(new ReleasePlayerRunnable(this, player));
            }
        }
        this.list = null;
        FeedPresenter feed = ((BaseBrowserActivity) getActivity()).contentView;
        if (!getActivity().isFinishing()) { // the screen closes: the feed under it goes on
            feed.feedAdapter.reloadPage(feed.pager.getCurrentItem());
        }
        super.onDestroyView();
    }
}
