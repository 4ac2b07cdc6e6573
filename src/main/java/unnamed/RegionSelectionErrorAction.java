/*
 * Error handler for the region list request. It drops the error, so stored regions and selections
 * stay unchanged, and supplying it keeps RxJava from raising OnErrorNotImplementedException.
 */
package unnamed;

import rx.functions.Action1;

final class RegionSelectionErrorAction implements Action1 {

    final RegionLoader owner;

    RegionSelectionErrorAction(RegionLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
    }
}
