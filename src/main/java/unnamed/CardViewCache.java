package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * Holds a card's action views and count icons and labels, plus the click handler that
 * ForwardingClickListener delegates to.
 */
public final class CardViewCache
{
    View.OnClickListener clickHandler;
    View actionsView;
    StylingImageView socialCountIcon;
    StylingImageView activityCountIcon;
    StylingTextView socialCountText;
    StylingTextView activityCountText;
}
