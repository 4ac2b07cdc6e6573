/*
 * Lists the user agent choices with their title resources. SettingsManager stores the ordinal
 * under "user_agent", and isDesktopUserAgent compares it with DESKTOP's ordinal.
 */
package unnamed;

public enum UserAgentMode implements FeedOptionMenuItem {
   MOBILE(2131296447),
   DESKTOP(2131296448);

   private final int labelRes;

   private UserAgentMode(int labelRes) {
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
