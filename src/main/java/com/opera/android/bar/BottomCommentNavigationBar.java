/*
 * Bottom bar for an article's comments, built on a ViewSwitcher with a button row and a
 * comment-entry row holding a text field and submit button. setArticle clears the input and starts
 * a new load through ArticleCommentLoader, and only the latest load's Subscription is kept. The
 * handler objects (CommentBarListener, CommentSubmitListener, SendCommentTask, SendButtonEnabler,
 * ResizeListener, ClearCallback) are given this bar, and the public static accessors let such
 * outside code reach its private fields and methods. Each click is logged as a
 * tool_bar_button_clicked analytics event before it is acted on. Visibility is recomputed from
 * barEnabled and the host's fullscreen state on every ToggleListener callback, and detaching
 * cancels the load and removes two listeners.
 */
package com.opera.android.bar;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.opera.android.custom_views.ObservableEditText;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;

import unnamed.AccountManager;
import unnamed.AnalyticsEvent;
import unnamed.AppInfo;
import unnamed.NewsFeedUtils;
import unnamed.AppServices;
import unnamed.ArticleCommentLoader;
import unnamed.ArticleCommentsFragment;
import unnamed.BaseBrowserActivity;
import unnamed.ClearCallback;
import unnamed.Comment;
import unnamed.CommentBarListener;
import unnamed.CommentPost;
import unnamed.CommentObserver;
import unnamed.CommentRepository;
import unnamed.CommentSubmitListener;
import unnamed.DialogBuilder;
import unnamed.DialogType;
import unnamed.FullscreenManager;
import unnamed.LifecycleHooks;
import unnamed.NetworkType;
import rx.Observable;
import unnamed.ResizeListener;
import unnamed.SendButtonEnabler;
import unnamed.SendCommentTask;
import unnamed.SignInFragment;
import unnamed.StateController;
import rx.Subscription;
import unnamed.ToggleListener;
import unnamed.TrackingListener;
import unnamed.ViewFinder;

public class BottomCommentNavigationBar extends ViewSwitcher implements View.OnClickListener, View.OnLongClickListener, ToggleListener {

    private View backButton;
    private View submitButton;
    private ObservableEditText commentInput;
    private TextView commentCountView;
    /**
     * Comment being answered; while non-null the submit button sends a reply to it, and while null
     * it sends a top-level comment.
     */
    private Comment reply;
    private boolean barEnabled;
    private boolean canEdit;
    /**
     * Subscription of the most recent load started by setArticle; null before any load, after
     * clearSubscription, or after detaching.
     */
    private Subscription loadSubscription;
    private final StateController inputCallback = new CommentBarListener(this);
    /**
     * These handlers are built with this bar; articleListener and dashboardListener are removed
     * from their sources in onDetachedFromWindow.
     */
    public final CommentObserver articleListener = new CommentSubmitListener(this);
    public final LifecycleHooks dashboardListener = new SendCommentTask(this);
    private final TextWatcher textWatcher = new SendButtonEnabler(this);
    public final BaseBrowserActivity host;
    /**
     * Must be set before a submit click, which reads its active provider; commentManager must be
     * set before submit, setArticle and detaching, which all use it.
     */
    public AccountManager userSession;
    public CommentRepository commentManager;
    public Article article;
    public List<CommentPost> comments;

    public BottomCommentNavigationBar(Context context) {
        super(context);
        // The context must be a BaseBrowserActivity, or this cast throws ClassCastException.
        host = (BaseBrowserActivity) context;
    }

    public BottomCommentNavigationBar(Context context, AttributeSet attributes) {
        super(context, attributes);
        host = (BaseBrowserActivity) context;
    }

    /**
     * Static accessors give code outside the class, such as the handler objects, access to the
     * private state of the given bar.
     */
    public static ObservableEditText getCommentInput(BottomCommentNavigationBar bar) {
        return bar.commentInput;
    }

    public static List<CommentPost> getComments(BottomCommentNavigationBar bar) {
        return bar.comments;
    }

    public static BaseBrowserActivity getHost(BottomCommentNavigationBar bar) {
        return bar.host;
    }

    public static Article getArticle(BottomCommentNavigationBar bar) {
        return bar.article;
    }

    public static Comment getReply(BottomCommentNavigationBar bar) {
        return bar.reply;
    }

    public static CommentRepository getCommentManager(BottomCommentNavigationBar bar) {
        return bar.commentManager;
    }

    public static View getSubmitButton(BottomCommentNavigationBar bar) {
        return bar.submitButton;
    }

    /**
     * Only drops the reference; it does not unsubscribe, so callers use it when the load is
     * already over.
     */
    public static void clearSubscription(BottomCommentNavigationBar bar) {
        bar.loadSubscription = null;
    }

    public static void applyCommentCount(BottomCommentNavigationBar bar, int count) {
        bar.showCommentCount(count);
    }

    public static void applyEditing(BottomCommentNavigationBar bar, boolean editing) {
        bar.setEditing(editing);
    }

    public static void applyArticle(BottomCommentNavigationBar bar, Article article) {
        bar.setArticle(article);
    }

    /**
     * Binds the child views by id; setArticle, setReply and clicks all use these fields, so none
     * of them may run before inflation finishes.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        backButton = this.findViewById(2131493187);
        backButton.setOnClickListener(this);
        backButton.setOnLongClickListener(this);
        findViewById(2131493191).setOnClickListener(this);

        submitButton = this.findViewById(2131493186);
        submitButton.setOnClickListener(this);

        commentInput = (ObservableEditText) ViewFinder.findView(this, 2131493185);
        // Input-method events from the field go to CommentBarListener; text changes go to
        // SendButtonEnabler, both built with this bar.
        commentInput.imeListener = inputCallback;
        commentInput.addTextChangedListener(textWatcher);

        commentCountView = (TextView) ViewFinder.findView(this, 2131493190);

        findViewById(2131493188).setOnClickListener(this);
        findViewById(2131493189).setOnClickListener(this);
        findViewById(2131493191).setOnClickListener(this);
    }

    /**
     * Both ToggleListener callbacks ignore their arguments and recompute visibility from
     * isBarVisible.
     */
    @Override
    public final void onStateChangedWithFlag(boolean visible, boolean animate) {
        setVisibility(isBarVisible() ? VISIBLE : GONE);
    }

    @Override
    public final void onStateChanged(boolean visible) {
        setVisibility(isBarVisible() ? VISIBLE : GONE);
    }

    /**
     * The first switch only picks the analytics label; the view that opens editing has no case
     * there, so its event carries a null button value.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        TrackingListener tracker = AppServices.getAnalytics();
        AnalyticsEvent activeSection = AnalyticsEvent.create("tool_bar_button_clicked");
        String actionString = null;
        switch (viewId) {
            case 2131493187:
                actionString = "back";
                break;
            case 2131493186:
                actionString = "comment_submit";
                break;
            case 2131493189:
                actionString = "comments";
                break;
            case 2131493191:
                actionString = "bottom_menu";
                break;
        }
        tracker.onCustomEvent(activeSection.put("button", actionString).build());

        switch (viewId) {
            case 2131493187:
                host.goBack(1);
                return;
            case 2131493188:
                setEditing(true);
                commentInput.requestFocus();
                ViewFinder.showKeyboard(commentInput);
                return;
            case 2131493189:
                ArticleCommentsFragment.show(article);
                return;
            case 2131493186:
                // Network type UNKNOWN shows the offline dialog and sends nothing. If online and
                // signed in, it sends a reply when reply is set, or else a top-level comment, and
                // then leaves editing; if not signed in, the sign-in fragment opens and the typed
                // text is kept.
                if (NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
                    new DialogBuilder(DialogType.OFFLINE).show();
                    return;
                }
                // A null active provider counts as signed out, so it also leads to the sign-in
                // fragment.
                if (userSession.getActiveProvider() != null && userSession.getActiveProvider().isSignedIn()) {
                    if (reply != null) {
                        commentManager.sendReply(article, reply, commentInput.getText().toString());
                        setEditing(false);
                    } else {
                        commentManager.sendComment(article, commentInput.getText().toString());
                        setEditing(false);
                    }
                } else {
                    SignInFragment.show("comments_login-fragment");
                }
                return;
            case 2131493191:
                host.mainMenu.onMenuButtonClick(view);
                return;
        }
    }

    /**
     * Long-pressing the back button opens the history popup for the current tab and consumes the
     * event; any other view returns false so normal handling goes on.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == 2131493187) {
            AppInfo.showHistoryPopup(this.getContext(), backButton, host.getTabController().currentTab, true);
            return true;
        }
        return false;
    }

    public final void setReply(Comment reply) {
        // if the comment being replied to has changed, clear out the comment bar
        if (this.reply != reply) {
            // resetInput also disables submit and hides the count badge, so a change of target
            // starts from an empty bar.
            resetInput();
        }
        // A non-null reply uses its author's name as the hint and opens the editor with focus and
        // keyboard; null falls back to the default hint through setHint.
        if (reply != null) {
            this.reply = reply;
            setHint(reply.getUser().getName());

            setEditing(true);
            commentInput.requestFocus();

            ViewFinder.showKeyboard(commentInput);
        } else {
            this.reply = null;
            setHint(null);
        }
    }

    /**
     * Starts a fresh comment load for the given article, after clearing the input.
     */
    public final void setArticle(Article article) {
        resetInput();

        // Cancelling the earlier load keeps its results from reaching the bar after the article
        // changes.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }

        CommentRepository manager = this.commentManager;
        // With RxJava's two-argument subscribe, ResizeListener receives results and ClearCallback
        // receives the error, each built with this bar.
        loadSubscription = Observable.create(new ArticleCommentLoader(manager, article))
                .subscribe(new ResizeListener(this), new ClearCallback(this));
    }

    /**
     * Zero or a negative count hides the badge; a count of 3 shows the text "3".
     */
    private void showCommentCount(int commentCount) {
        if (commentCount > 0) {
            commentCountView.setVisibility(VISIBLE);
            commentCountView.setText(String.valueOf(commentCount));
        } else {
            commentCountView.setVisibility(GONE);
        }
    }

    /**
     * A null or empty hint falls back to the default string resource, so setHint(null) restores
     * the default.
     */
    private void setHint(CharSequence hint) {
        if (TextUtils.isEmpty(hint)) {
            hint = getContext().getString(2131297085);
        }
        commentInput.setHint(hint);
    }

    /**
     * Submit is disabled to match the emptied field.
     */
    private void resetInput() {
        commentInput.getText().clear();
        submitButton.setEnabled(false);
        showCommentCount(0);
    }

    /**
     * Does nothing unless canEdit is true. ViewSwitcher wraps its index, so with two children
     * showNext from child 1 goes to child 0 (the editing row) and showPrevious from 0 goes back to
     * 1; a call that asks for the row already shown changes nothing.
     */
    private void setEditing(boolean editing) {
        if (canEdit) {
            if (editing && getDisplayedChild() == 1) {
                showNext();
                commentInput.setVisibility(VISIBLE);
            } else if (!editing && getDisplayedChild() == 0) {
                showPrevious();
                commentInput.setVisibility(GONE);
            }
        }
    }

    /**
     * The bar is visible only when barEnabled is true and the fullscreen manager is neither in
     * fullscreen nor has its controller active.
     */
    private boolean isBarVisible() {
        FullscreenManager fullscreenManager = host.fullscreenManager;
        boolean inFullScreen = fullscreenManager.isInFullscreen();
        return barEnabled && !inFullScreen && !fullscreenManager.isControllerActive();
    }

    /**
     * Cancels and clears any pending load, then removes both listeners; commentManager must be
     * non-null at this point.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        commentManager.removeObserver(articleListener);
        DashboardService.getInstance().removeAccountListener(dashboardListener);
    }
}
