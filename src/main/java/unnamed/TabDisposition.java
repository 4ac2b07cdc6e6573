/*
 * Lists where new tabs open, each with a title string resource. SettingsManager stores the choice
 * by ordinal under "tab_disposition", defaulting to BACKGROUND.
 */
package unnamed;

public enum TabDisposition implements FeedOptionMenuItem {
   BACKGROUND(2131296514),
   FOREGROUND(2131296515);

   private final int labelRes;

   private TabDisposition(int labelRes) {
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
