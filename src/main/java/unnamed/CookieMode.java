/*
 * Lists the three cookie policies, each with a title string resource; the summary and icon are 0.
 * SettingsManager stores the choice by ordinal under "accept_cookies".
 */
package unnamed;

public enum CookieMode implements FeedOptionMenuItem {
   /**
    * Stored values are ordinals, so reordering these constants changes what saved settings mean.
    */
   DISABLED(2131296627),
   ENABLED(2131296628),
   ENABLED_NO_THIRD_PARTY(2131296629);

   private final int labelRes;

   private CookieMode(int labelRes) {
      this.labelRes = labelRes;
   }

   @Override
   public final int getTitleRes() {
      return this.labelRes;
   }

   @Override
   public final int getSummaryRes() {
      return 0;
   }

   @Override
   public final int getIconRes() {
      return 0;
   }
}
