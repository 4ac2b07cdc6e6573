/*
 * Clickable text span drawn in the menu link color with an underline; a tap starts the stored
 * intent from the owning fragment, and when no activity can handle the intent the tap does
 * nothing.
 */
package unnamed;

import com.opera.android.R;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

final class UnderlinedLinkSpan extends ClickableTextSpan {

    final DownloadConfirmationFragment owner;
    private final Intent intent;

    public UnderlinedLinkSpan(final DownloadConfirmationFragment owner, final Intent intent) {
        super(ResourceDrawables.getColor(owner.getActivity(), R.color.menuLinkColor));
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void onClick(final View widget) {
        try {
            this.owner.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {
        // The parent runs first so that whatever it sets on the paint is kept, and the underline
        // is then forced on top.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
