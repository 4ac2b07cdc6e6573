/*
 * Maps each follow response to null, so subscribers learn only success or failure.
 */
package unnamed;

import rx.functions.Func1;

final class DiscardResultFunc implements Func1 {
    DiscardResultFunc(SocialRepository repository) {
    }

    @Override
    public final Object call(Object obj) {
        return null;
    }
}
