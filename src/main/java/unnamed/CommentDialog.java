/*
 * Feedback dialog for a comment, with category checkboxes, a text input, and Submit and Cancel
 * buttons. Submit stays disabled until a category is checked. CommentSubmitClickListener then
 * calls submitFeedback, which sends the checked categories and the typed text to the repository's
 * report endpoint. On success the dialog is dismissed with a toast; on failure only a toast
 * appears.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collection;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

final class CommentDialog extends CustomDialog {

    final ArticleItem item;
    final CommentSelectAdapter adapter;
    TextView input;

    /**
     * Sends nothing when no category is checked. The comment author's id is null when the comment
     * has no user. The reporter id comes from CommentRepository.getUserId.
     */
    void submitFeedback(DialogInterface dialogInterface) {
        if (!adapter.getSelectedItems().isEmpty()) {
            ArticleItem item = this.item;
            Collection<Category> categories = adapter.getSelectedItems();
            String feedback = input.getText().toString();
            CommentRepository repository = item.repository;
            Article article = item.article;
            Comment comment = item.source;
            String userId = comment.getUser() != null ? comment.getUser().getId() : null;
            // The request runs on the io scheduler. Results run on the main thread, which the
            // toasts in the callbacks require.
            repository.api.reportComment(repository.getBaseParams(), userId, CommentRepository.getUserId(), article.getNewsEntryId(), article.getNewsId(),
                    comment.getId(), TextJoiner.withSeparator(",").join(categories), repository.getHeaders(), new Remarks(feedback))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubmitSuccessCallback(this, dialogInterface), new SubmitErrorCallback(this));
        }
    }

    /**
     * The adapter is created first because its rows, through CheckChangeListener, reach back into
     * this dialog's input and positive button.
     */
    CommentDialog(Context context, ArticleItem item) {
        super(context);
        adapter = new CommentSelectAdapter(this);
        this.item = item;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.np_select_layout, null);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(content, R.id.np_comment_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        input = (TextView) ViewFinder.find(content, R.id.np_select_edit_text);

        setTitle(R.string.np_feedback_dialog_title);
        setButtonsVisible(true);
        setContent(content);
        removeContentPadding();
        // Every category starts unchecked, so Submit starts disabled until CheckChangeListener
        // enables it.
        setPositiveEnabled(false);
        setPositiveButtonRes(R.string.np_feedback_dialog_Submit, new CommentSubmitClickListener(this));
        setNegativeButtonRes(R.string.np_dialog_Cancel, new CommentCancelClickListener(this));
    }
}
