/*
 * Comment list for one article, sorted latest or hot according to the fragment arguments.
 * onViewCreated wires the bottom navigation bar, the RecyclerView and its adapter, then starts the
 * first load. loadComments feeds the adapter's controller, and its callbacks (onItemChanged,
 * onIndexSelected) plus CommentAdapterObserver stop the refresh spinner. currentRequestId ties
 * those callbacks to the latest load, so results from older requests cannot clear the spinner.
 * Listeners registered in onCreateView and onViewCreated are removed again in onDestroyView.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.OverScrollSwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.opera.android.bar.BottomCommentNavigationBar;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.LinkedList;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CommentFragment extends BaseToolbarFragment implements PositionCallback, FeedRequestDoneCallback {
	/**
	 * This one repository instance is also given to the adapter and the navigation bar, so posts
	 * made from the bar reach this fragment's observer.
	 */
	private final CommentRepository repository = DashboardService.getInstance().newsFeedApi;

	private final AccountManager userService = AppServices.getAccountManager();
	/**
	 * -1 until the first load is started; callbacks carrying any other id leave the spinner alone.
	 */
	int currentRequestId;
	private Article article;

	OverScrollSwipeRefreshLayout swipeRefresh;
	BottomCommentNavigationBar navigationBar;
	ProgressBar progressBar;

	private FeedSort commentType;
	LinearLayoutManager layoutManager;
	private RecyclerView recyclerView;
	CommentFeedAdapter commentAdapter;

	{
		currentRequestId = -1;
	}

	private FeedLoadCallback replyListener = new ReplyActionListener(this);

	private CommentObserver repositoryListener = new CommentEventListener(this);

	private RecyclerView.OnScrollListener scrollListener = new CommentScrollListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must hold the article under "article" and the sort code under "type_value"; a
		// null getArguments() would throw here.
		article = getArguments().getParcelable("article");
		commentType = FeedSort.fromCode(getArguments().getInt("type_value"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		inflater.inflate(R.layout.comment_fragment, contentContainer);
		// Paired with removeObserver in onDestroyView, so each view lifetime registers the
		// observer once.
		repository.addObserver(repositoryListener);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hideToolbar();
		// The bar gets a fresh comment list, the account manager and this repository. Its
		// fullscreen, article and account listeners are registered here, and onDestroyView removes
		// all three.
		navigationBar.comments = new LinkedList<>();
		navigationBar.userSession = userService;
		navigationBar.commentManager = repository;
		navigationBar.host.fullscreenManager.addListener(navigationBar);
		navigationBar.commentManager.addObserver(navigationBar.articleListener);
		DashboardService.getInstance().addAccountListener(navigationBar.dashboardListener);
		navigationBar.article = article;
		navigationBar.setArticle(article);
		recyclerView = ViewFinder.find(view, R.id.comment_list);
		view.getContext();
		layoutManager = new LinearLayoutManager(view.getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.addOnScrollListener(scrollListener);
		recyclerView.addItemDecoration(new DividerDecoration(getContext()));
		swipeRefresh = ViewFinder.find(view, R.id.comment_refresh);
		progressBar = ViewFinder.find(view, R.id.loading);
		commentAdapter = new CommentFeedAdapter(commentType, repository, article);
		recyclerView.setAdapter(commentAdapter);
		// The spinner is shown before loading; CommentAdapterObserver or the controller callbacks
		// hide it once data or an error arrives.
		swipeRefresh.showRefreshing(true);
		// Controller callbacks are set before loadComments so that the first result can reach this
		// fragment.
		commentAdapter.controller.positionCallback = this;
		commentAdapter.controller.pagingView = this;
		commentAdapter.controller.callback = replyListener;
		// Stores the returned id, or -2 when no load was started.
		currentRequestId = loadComments();
		// setup swipe refresh layout
		swipeRefresh.setAnimations((AnimationDrawable) getResources().getDrawable(R.drawable.opera_ball),
				(AnimationDrawable) getResources().getDrawable(R.drawable.opera_ball_completion));
		swipeRefresh.setTexts(getResources().getString(R.string.overscroll_swipe_text_pull_down),
				getResources().getString(R.string.overscroll_swipe_text_release_down),
				getResources().getString(R.string.publisher_video_loading));
		swipeRefresh.setStripAndSpinnerBackground(android.R.color.transparent);
		// Pull distance needed to fire RefreshListener, which calls loadComments again.
		swipeRefresh.setTriggerDistance(getResources().getDimensionPixelSize(R.dimen.comments_overscroll_offset));
		swipeRefresh.setTextAndSpinnerColor(getResources().getColor(R.color.button_text_disabled));
		swipeRefresh.refreshListener = new RefreshListener(this);
		progressBar.setVisibility(View.GONE);
		recyclerView.getAdapter().registerAdapterDataObserver(new CommentAdapterObserver(this));
	}

	/**
	 * Starts loading the comments, or cancels the running load.
	 *
	 * @return the request id, or -2 if no request was started
	 */
	final int loadComments() {
		// A load in progress is cancelled and nothing new starts, so a refresh during a load only
		// stops it and returns -2.
		if (commentAdapter.controller.subscription != null) {
			commentAdapter.controller.subscription.unsubscribe();
		} else {
			switch (commentAdapter.controller.feedType) {
				case LATEST:
					// LATEST asks for the first page (start id null) of 15 comments with 3 replies
					// each.
					return commentAdapter.controller.loadFeed(
							commentAdapter.controller.repository.fetchComments(commentAdapter.controller.article, null,
									15, 3));
				case HOT: {
					CommentRepository feedRepository = commentAdapter.controller.repository;
					Article feedArticle = commentAdapter.controller.article;
					// HOT builds the call directly from the repository's api, asking for 15
					// comments with 1 reply each. It runs on the io scheduler and delivers on the
					// main thread, as fetchComments does.
					return commentAdapter.controller.loadFeed(
							feedRepository.api.getHotComments(feedRepository.getBaseParams(),
									CommentRepository.getUserId(), feedArticle.getNewsEntryId(),
									feedArticle.getNewsId(), 15, 1, feedRepository.getHeaders())
									.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
				}
				default:
					break;
			}
		}
		return -2;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the adapter and scroll listener so the list no longer calls into this fragment,
		// and lets go of the bottom bar's listeners that onViewCreated registered.
		recyclerView.setAdapter((RecyclerView.Adapter) null);
		recyclerView.removeOnScrollListener(scrollListener);
		swipeRefresh.refreshListener = null;
		repository.removeObserver(repositoryListener);
		navigationBar.host.fullscreenManager.listeners.remove(navigationBar);
		navigationBar.commentManager.removeObserver(navigationBar.articleListener);
		DashboardService.getInstance().removeAccountListener(navigationBar.dashboardListener);
	}

	@Override
	public final void onItemChanged(int requestId) {
		if (requestId == currentRequestId) {
			swipeRefresh.showRefreshing(false);
			progressBar.setVisibility(View.GONE);
		}

		if (NetworkType.UNKNOWN.equals(NewsFeedUtils.getNetworkType())) {
			Toast.makeText(getActivity(), R.string.not_connected_error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onIndexSelected(int requestId) {
		if (requestId == currentRequestId) {
			swipeRefresh.showRefreshing(false);
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}
}
