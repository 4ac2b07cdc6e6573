/*
 * Replays a title through requestInstall when run; the helper stores one while no icon exists yet.
 */
package unnamed;

final class DeferredRequest implements Runnable {
    final AddToHomescreenHelper owner;
    final String title;

    DeferredRequest(AddToHomescreenHelper owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    @Override
    public final void run() {
        owner.requestInstall(title);
    }
}
