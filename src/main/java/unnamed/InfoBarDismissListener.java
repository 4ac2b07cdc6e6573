package unnamed;

/**
 * Listener to track removals of infobars.
 */
public interface InfoBarDismissListener
{
    /**
     * Notifies the listener that an infobar was removed.
     *
     * @param infoBar InfoBar that was removed.
     */
    public void onInfoBarRemoved(InfoBar infoBar);
}
