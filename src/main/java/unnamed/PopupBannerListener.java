/*
 * Deletion listener for the popup-blocked banner; onDeleted ignores the URLs it is given.
 */
package unnamed;

import java.util.List;

/**
 * handler for the Undo banner events.
 */
final class PopupBannerListener implements DeletionListener<String>
{
    final PopupBlockedNotifier owner;

    PopupBannerListener(PopupBlockedNotifier owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDeleted(List<String> deletedUrls)
    {
        // NoOp
    }

}
