package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import rx.functions.Func1;

final class CommentResponseMapper implements Func1 {
    final CommentRepository repository;
    final Article article;
    final Comment parent;
    final String content;

    CommentResponseMapper(CommentRepository repository, Article article, Comment parent, String content) {
        this.repository = repository;
        this.article = article;
        this.parent = parent;
        this.content = content;
    }

    @Override
    public final Object call(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        // A failed response throws, so the stream ends in an error and no comment is built.
        if (!CommentRepository.isSuccess(response)) {
            throw new RuntimeException("Request failed");
        }
        // Stays empty when the response carries no comment.
        String commentId = "";
        if (response.getData() != null) {
            commentId = ((Comment) response.getData()).getId();
        }
        // Builds the local copy of the new comment; a top-level post has no parent, so parent id,
        // root id and reply-to user are null. Its time is in seconds, as the server's.
        return new Comment(commentId, this.article.getNewsEntryId(), this.article.getNewsId(), this.parent == null ? null : this.parent.getId(), this.parent == null ? null : (TextUtils.isEmpty(this.parent.getRootId()) ? this.parent.getId() : this.parent.getRootId()), CommentRepository.buildUserInfo(), this.parent == null ? null : this.parent.getUser(), this.content, System.currentTimeMillis() / 1000);
    }
}
