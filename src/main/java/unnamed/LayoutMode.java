/*
 * Lists the app layouts, each with the title, summary and icon resources for its menu entry.
 * SettingsManager saves the layout by ordinal under "app_layout" and defaults to TABLET or CLASSIC
 * by screen type.
 */
package unnamed;

public enum LayoutMode implements FeedOptionMenuItem {
   CLASSIC(2131296636, 2131296637, 2130837885),
   TABLET(2131296638, 2131296639, 2130837886);

   public final int iconRes;
   public final int summaryRes;
   public final int titleRes;

   private LayoutMode(int titleRes, int summaryRes, int iconRes) {
      this.iconRes = iconRes;
      this.summaryRes = summaryRes;
      this.titleRes = titleRes;
   }

   @Override
   public final int getTitleRes() {
      return this.titleRes;
   }

   @Override
   public final int getSummaryRes() {
      return this.summaryRes;
   }

   @Override
   public final int getIconRes() {
      return this.iconRes;
   }
}
