/*
 * Lists the reading mode choices, each with a title string resource. SettingsTracker reports them
 * by these resources under "enable_reading_mode_as_default".
 */
package unnamed;

public enum ReadingMode implements FeedOptionMenuItem {
   AUTO(2131296713),
   ENABLED(2131296714),
   DISABLED(2131296715);

   private final int labelRes;

   private ReadingMode(int labelRes) {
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
