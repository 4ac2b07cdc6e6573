/*
 * Holds the icon, message, title, action text and listener of one info bar and builds its view
 * lazily. The owning container fills owner and context when the bar is added, and createContainer
 * inflates the layout once and wraps it. Dismissing removes the bar from the owner's list and
 * notifies the dismiss listeners. It then either drops a still-pending insertion or queues a
 * removal animation. The buttons' enabled state is kept in buttonsEnabled, which the wrapper also
 * reads to block touches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.opera.android.infobar.InfoBarLayout;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Holds data used to show the contents of an info bar. Presentation of InfoBars
 * is handled by {@link InfoBarContainerView}.
 */
public final class InfoBar
{
	/**
	 * With a null listener, actions do nothing.
	 */
	public final void performAction(int action)
    {
		if (listener != null)
			listener.onAction(this, action);
	}

	public final void setButtonsEnabled(boolean enabled)
    {
		buttonsEnabled = enabled;
		// With no view built yet only the flag is kept; the wrapper's touch interception reads it
		// either way.
		if (container == null)
			return;

        // Either button may be missing from the inflated layout, hence the null checks below.
        View button1 = container.findViewById(2131493620);
        View button2 = container.findViewById(2131493621);
		if (button1 != null)
			button1.setEnabled(enabled);
        if (button2 != null)
			button2.setEnabled(enabled);
	}

	/**
	 * @param iconResId Drawable id for the infobar icon.
	 * @param icon infobar icon.
	 * @param message Content String for the infobar. This string may contain
	 *            spans.
	 * @param title Title text; hidden when empty.
	 * @param actionText Action text; shown only together with a title.
	 * @param listener Receives the actions performed on this infobar.
	 */
	public InfoBar(int iconResId, Bitmap icon, CharSequence message, String title,
			String actionText, InfoBarActionListener listener)
    {
		this.iconResId = iconResId;
		this.icon = icon;
		this.message = message;
		this.title = title;
		this.actionText = actionText;
		this.listener = listener;
		// New bars start visible, which is what the tab listener checks before dismissing bars on
		// navigation.
		this.visible = true;
	}

	public final boolean dismiss()
    {
        // A second dismiss returns false and does nothing, so removal listeners fire at most once
        // per bar.
        if (dismissed)
            return false;

        dismissed = true;

        // A suspended owner only marks the bar dismissed; it stays in the owner's list and no
        // animation is queued.
        if (owner.suspended)
            return true;

        InfoBarContainerView infoBarView = owner;
        // A bar no longer in the owner's list stops here, marked dismissed but not animated.
        if (!infoBarView.infoBars.remove(this))
            return true;

        Iterator<InfoBarDismissListener> observers = infoBarView.listeners.iterator();
        do
        {
            if (!observers.hasNext())
                break;

            InfoBarDismissListener observer = observers.next();
            infoBarView.infoBars.isEmpty();
            observer.onInfoBarRemoved(this);
        } while (true);

        // Once a pending insertion of this infobar is found, it and every later
        // pending entry for it are dropped instead of animating a removal
        boolean pendingInsert = false;
        // Iterating a copy lets entries be removed from the live queue without breaking the
        // iterator. For example, with pending [insert A, insert B], dismissing A drops only A's
        // entry and queues no removal, so A never appears.
        ArrayDeque<PendingInfoBar> queue = new ArrayDeque<PendingInfoBar>(infoBarView.pending);
        Iterator<PendingInfoBar> iterator = queue.iterator();
        do
        {
            if (!iterator.hasNext())
                break;

            PendingInfoBar pendingInfoBar = iterator.next();
            if (pendingInfoBar.infoBar == this)
            {
                if (pendingInfoBar.animationType == 0)
                    pendingInsert = true;
                if (pendingInsert)
                    infoBarView.pending.remove(pendingInfoBar);
            }
        } while (true);

        // The bar was already on screen, so type 2 queues an animated removal.
        if (!pendingInsert)
            infoBarView.enqueue(this, 2);
        return true;
    }

	protected final InfoBarWrapper createContainer(boolean create)
    {
        String shownActionText = null;
		// The view is built at most once; with create false, a bar that was never built yields
		// null.
		if (container == null && create)
        {
			Context context = this.context;
			LayoutInflater inflater = LayoutInflater.from(this.context);
            InfoBarLayout infoBarLayout = (InfoBarLayout) inflater.inflate(2130903282, null);

            InfoBarLayout infobarView = infoBarLayout;
            infobarView.infoBar = this;
            int iconResId = this.iconResId;
            // A resource id wins over the bitmap; with neither, the icon view is hidden.
            if (iconResId != 0)
            {
                infobarView.iconView.setVisibility(View.VISIBLE);
                infobarView.iconView.setImageResource(iconResId);
            }
            else if (icon != null)
            {
                infobarView.iconView.setVisibility(View.VISIBLE);
                infobarView.iconView.setImageBitmap(icon);
            }
            else
                infobarView.iconView.setVisibility(View.GONE);

			// SPANNABLE keeps any spans carried by the message.
			infobarView.messageView.setText(this.message, TextView.BufferType.SPANNABLE);


            if (TextUtils.isEmpty(title))
                infobarView.titleView.setVisibility(View.GONE);
            else
            {
                infobarView.titleView.setVisibility(View.VISIBLE);
                infobarView.titleView.setText(title);
                // Action text is taken only in the title branch, so without a title the action
                // view stays hidden.
                shownActionText = actionText;
            }
            if (TextUtils.isEmpty(shownActionText))
                infobarView.actionView.setVisibility(View.GONE);
            else
            {
                infobarView.actionView.setVisibility(View.VISIBLE);
                infobarView.actionView.setText(shownActionText);
            }
            container = new InfoBarWrapper(context, this, infoBarLayout);
            container.setFocusable(false);
        }

        return container;
    }

	/**
	 * Set by the container when the bar is added; dismiss reads it.
	 */
	InfoBarContainerView owner;
	Context context;
	final int iconResId;
    final Bitmap icon;
    final CharSequence message;
    final String title;
    final String actionText;
    InfoBarActionListener listener;
    boolean visible;
	InfoBarWrapper container;
	boolean buttonsEnabled = true;
	boolean dismissed;
}
