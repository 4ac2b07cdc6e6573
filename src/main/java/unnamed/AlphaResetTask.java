/*
 * Runs when an animation ends and makes the owner's icon container fully transparent by setting
 * its alpha to zero.
 */
package unnamed;

final class AlphaResetTask extends OnEndAction {
    final SiteIconLoader owner;

    AlphaResetTask(final SiteIconLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.iconContainer.setAlpha(0.0f);
    }
}
