package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * Holds the views of one card; clickHandler may be null.
 */
public final class CardViewCache
{
    View.OnClickListener clickHandler;
    View footer;
    StylingImageView leftIcon;
    StylingImageView rightIcon;
    StylingTextView subtitleText;
    StylingTextView titleText;
}
