/*
 * Completion callback that makes the fragment refresh its header follow count through
 * reloadSources. It is given to the model and to the child source pages.
 */
package unnamed;

final class FragmentRefreshListener implements OnCompleteCallback {
    final InterestSourcePageFragment fragment;

    FragmentRefreshListener(InterestSourcePageFragment interestSourceFragment2) {
        this.fragment = interestSourceFragment2;
    }

    @Override
    public final void onComplete() {
        this.fragment.reloadSources();
    }
}
