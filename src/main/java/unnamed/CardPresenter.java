package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * Screen of one video article opened from the feed: its title above the video frame. A click on
 * the screen starts the video with controls in a YouTube player; leaving the screen releases the
 * player, unless another card has taken it over in the meantime.
 */
public final class CardPresenter extends Fragment {
    private Article article;
    private View playerContainer;
    private VideoPlayerController player;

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
        View view = inflater.inflate(R.layout.video_card, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(this.article.getTitle());
        this.playerContainer = view.findViewById(R.id.video_player);
        view.setOnClickListener(new CardClickListener(this));
        return view;
    }

    /** Claims the shared player and, once it is this screen's, attaches the YouTube fragment. */
    final void handleClick() {
        if (this.player == null) {
            this.player = new VideoPlayerController(AppServices.getTargetMatcher(), getChildFragmentManager());
            this.player.view = this.playerContainer;
            this.player.article = this.article;
            this.player.showControls = true;
            this.player.fullscreenPreferred = true;
        }
        this.player.claim();
        if (this.player.manager.isTarget(this.player) && this.player.fragment == null) {
            this.player.fragment = new YoutubeFragment();
            this.player.fragment.callback = this.player;
            getChildFragmentManager().beginTransaction().add(this.playerContainer.getId(), this.player.fragment).commit();
            this.player.initialize();
        }
    }

    @Override
    public final void onDestroyView() {
        if (this.player != null) {
            new Handler(Looper.getMainLooper()).post(new ReleasePlayerRunnable(this, this.player));
            this.player = null;
        }
        this.playerContainer = null;
        super.onDestroyView();
    }
}
