/*
 * Posted to the card's view so updateViews runs on that view's UI thread.
 */
package unnamed;

final class RefreshCardRunnable implements Runnable {
final SocialSourceCard card;

RefreshCardRunnable(SocialSourceCard card) {
    this.card = card;
}

@Override
public final void run() {
    this.card.updateViews();
}
}
