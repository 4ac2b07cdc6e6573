/*
 * Rx action for a failed post that ignores its argument and calls onPostFailed with this
 * CommentPost on every observer registered on the repository.
 */
package unnamed;

import java.util.Iterator;

import rx.functions.Action1;

final class ItemListenerNotifier implements Action1 {
    final CommentRepository repository;
    final CommentPost comment;

    ItemListenerNotifier(CommentRepository repository, CommentPost comment) {
        this.repository = repository;
        this.comment = comment;
    }

    @Override
    public final void call(Object obj) {
        Iterator it = this.repository.observers.iterator();
        while (it.hasNext()) {
            ((CommentObserver) it.next()).onPostFailed(this.comment);
        }
    }
}
