/*
 * Lists the tabs that can open as the default feeds page, each with a title string resource.
 * SettingsManager stores the choice by ordinal under "default_feeds_page_tab".
 */
package unnamed;

public enum FeedsPage implements FeedOptionMenuItem {
   NEWS_FEED(2131297011),
   SPEED_DIAL(2131297012);

   private final int labelRes;

   private FeedsPage(int labelRes) {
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
