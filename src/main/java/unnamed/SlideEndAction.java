package unnamed;

/**
 * Runs when the slide-in ends: pins the list at its final offset and alpha, then clears the
 * animator and the animating flag.
 */
final class SlideEndAction implements Runnable {
   final ArticleCardHolder owner;

   SlideEndAction(ArticleCardHolder owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.listView.setTranslationX(0.0F);
      this.owner.listView.setAlpha(1.0F);
      this.owner.slideAnimator = null;
      this.owner.animating = false;
   }
}
