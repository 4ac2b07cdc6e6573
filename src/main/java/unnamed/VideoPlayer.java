/*
 * Drives one video view through loading and playback states. loadVideo reports LOADING, then
 * subscribes to a download stream that VideoCache.downloads shares per URL. ProgressSubscriber
 * handles progress, StalledSubscriber handles errors, and PrepareTask handles completion. Each
 * state change passes through notifyState, which records the state, clears prepared on ERROR and
 * informs the listener.
 */
package unnamed;

import com.sprylab.android.widget.TextureVideoView;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Scheduler;
import rx.observables.ConnectableObservable;
import rx.functions.Action1;
import rx.functions.Actions;

public class VideoPlayer {
    private static final String TAG = VideoPlayer.class.getSimpleName();
    public boolean autoPlay;
    public PlaybackStateListener listener;
    /**
     * Set by VideoPreparedListener and cleared whenever the state becomes ERROR.
     */
    public boolean prepared;
    /**
     * Holds the subscription from the latest loadVideo call.
     */
    public Subscription subscription;
    public int state = PlayerState.IDLE;
    public final String url;
    public final TextureVideoView videoView;

    public VideoPlayer(TextureVideoView textureVideoView, String url, PlaybackStateListener playbackStateListener) {
        this.videoView = textureVideoView;
        this.url = url;
        this.listener = playbackStateListener;
    }

    public final void loadVideo(boolean autoPlay) {
        notifyState(PlayerState.LOADING, 0, 0);
        VideoCache videoCache = VideoCache.getInstance();
        String url = this.url;
        Observable source = videoCache.downloads.get(url);
        if (source == null) {
            OkHttpClient client = AppInfo.getHttpClient();
            // A file already in the cache gives an empty stream that completes at once, so
            // PrepareTask runs without a download.
            Observable download = videoCache.getFile(url) != null ? Observable.empty() : Observable.create(new VideoDownloadTask(videoCache, url, client));
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            Observable progress = download.lift(new TimedOperator(unit, scheduler)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DownloadFinishAction finishAction = new DownloadFinishAction(videoCache, url);
            ConnectableObservable shared = progress.lift(new ActionOperator(finishAction)).publish();
            Action1<Subscription> connectAction = Actions.empty();
            // autoConnect(1) starts the upstream when the first player subscribes; later players
            // for the same URL join that running stream.
            source = shared.autoConnect(1, connectAction).observeOn(AndroidSchedulers.mainThread());
            // Share one download per url between players
            videoCache.downloads.put(url, source);
        }
        // The autoPlay argument goes only to PrepareTask; the player's own autoPlay field is not
        // changed here.
        this.subscription = source.subscribe(new ProgressSubscriber(this), new StalledSubscriber(this), new PrepareTask(this, autoPlay));
    }

    public final void changeState(int state) {
        // -1 marks both extra values as absent.
        notifyState(state, -1, -1);
    }

    final void notifyState(int state, long j, long j2) {
        switch (state) {
            case PlayerState.ERROR:
                this.prepared = false;
                break;
            default:
                break;
        }
        this.state = state;
        if (this.listener != null) {
            this.listener.onStateChanged(state, j, j2);
        }
    }
}
