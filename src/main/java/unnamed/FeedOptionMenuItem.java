/*
 * One choice in an options menu, given as resource ids; OptionsDialogFragment treats a summary or
 * icon id of 0 as absent.
 */
package unnamed;

public interface FeedOptionMenuItem {
    int getIconRes();

    int getSummaryRes();

    int getTitleRes();
}
