/*
 * Sets up the optional action button and content area inside an item's view; ItemView.bind calls
 * it with the font metrics of the item's text. The button and content container are looked up
 * under the bound view and cached, and ItemView.unbind clears both so the next bind looks them up
 * again. The ViewBinder and the text padding pass run only when the container is found, not on
 * every bind. The flag stored by setVisible is reapplied at the end of bind, so a value set before
 * the button exists still reaches it.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageButton;
import android.support.v4.content.ContextCompat;

public final class ActionButtonHelper
{

    /**
     * Shared consumers that switch a view's clickable flag on or off; the byte argument only
     * selects the delegating constructor.
     */
    private static final ClickableSetter CLICKABLE = new ClickableSetter(true, (byte) 0);
    private static final ClickableSetter NOT_CLICKABLE = new ClickableSetter(false, (byte) 0);
    /**
     * Icon drawable resource, applied only when greater than zero.
     */
    private final int iconResId;
    /**
     * When null, bind hides the button with GONE and sets no icon.
     */
    protected final View.OnClickListener clickListener;
    public ViewGroup contentContainer;
    ViewBinder binder;
    /**
     * Last value given to setVisible, kept so bind can reapply it to a button found later.
     */
    private boolean visible;
    StylingImageButton button;
    View itemView;

    private ActionButtonHelper()
    {
        iconResId = 0;
        clickListener = null;
    }

    static ActionButtonHelper create()
    {
        return new ActionButtonHelper();
    }

    final void bind(View container, LayoutInflater inflater, Paint.FontMetrics fontMetrics)
    {
        itemView = container;
        // The lookup is cached; ItemView.unbind sets button back to null so a rebound view is
        // searched again.
        if (button == null)
        {
            button = (StylingImageButton)itemView.findViewById(R.id.action_bar_button);
        }
        StylingImageButton buttonView = button;
        if (clickListener != null)
        {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setOnClickListener(clickListener);
            // Zero or negative ids leave the button's current drawable in place.
            if (iconResId > 0)
            {
                Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), iconResId);
                buttonView.setImageDrawable(drawable);
            }
        } else
        {
            buttonView.setVisibility(View.GONE);
        }
        // Null only before the first bind or after ItemView.unbind, so the binder and the padding
        // pass run once per view binding rather than on every bind.
        if (contentContainer == null)
        {
            contentContainer = (ViewGroup)itemView.findViewById(R.id.action_bar_content_container);
            if (binder != null)
            {
                ViewBinder contentBinder = binder;
                ViewGroup content = contentContainer;
                LayoutInflater layoutInflater = inflater;
                contentBinder.bind(content, layoutInflater);
            }
            if (fontMetrics != null)
            {
                // Ascent is negative, so this is the ascent's size minus the descent; ascent -20
                // and descent 5 give 15 pixels, the height each content TextView is padded up to.
                int paddingTop = (int)(-fontMetrics.ascent - fontMetrics.descent);
                ViewConsumer viewConsumer = new TextPaddingAdjuster(this, paddingTop);
                ViewFinder.forEachOfType(contentContainer, TextView.class, viewConsumer);
            }
        }
        // Reapplies the stored flag to a button that may just have been found.
        setVisible(visible);
    }

    /**
     * Stores the flag even when no button is bound yet; it reaches the button on the next bind.
     */
    final void setVisible(boolean visibility)
    {
        visible = visibility;
        if (button != null)
        {
            button.setPrivateMode(visibility);
        }
    }
}
