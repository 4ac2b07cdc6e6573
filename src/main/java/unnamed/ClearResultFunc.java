/*
 * Maps each unfollow response to null, so subscribers learn only success or failure.
 */
package unnamed;

import rx.functions.Func1;

final class ClearResultFunc implements Func1 {
    ClearResultFunc(SocialRepository repository) {
    }

    @Override
    public final Object call(Object obj) {
        return null;
    }
}
