/*
 * Describes an empty-state view by text, icon and optional tint resources and fills the empty_view
 * layout with them. inflate adds the layout to a parent and hands it to bind, which sets the icon
 * as the top compound drawable of the placeholder text and returns the empty_view found inside.
 * setTextResource separately shows a footer text under a given view.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.content.ContextCompat;

public final class EmptyPlaceholder {
    private final int iconResId;
    private final int textResId;
    private final int tintResId;

    private EmptyPlaceholder(int textResId, int iconResId) {
        // A tint id of 0 means the icon is not tinted.
        this(textResId, iconResId, 0);
    }

    private EmptyPlaceholder(int textResId, int iconResId, int tintResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
        this.tintResId = tintResId;
    }

    public static EmptyPlaceholder create(int textResId, int iconResId) {
        return new EmptyPlaceholder(textResId, iconResId);
    }

    public static EmptyPlaceholder createWithText(int textResId) {
        return new EmptyPlaceholder(textResId, R.drawable.illustration_news, R.color.empty_view_illustration_tint);
    }

    public static void setTextResource(View view, int textResId) {
        TextView textView = (TextView) view.findViewById(R.id.empty_footer);
        textView.setVisibility(View.VISIBLE);
        textView.setText(textResId);
    }

    public final View inflate(ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns the parent itself, so bind searches the parent
        // for empty_view.
        return bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.empty_view, viewGroup, true));
    }

    public final View bind(View view) {
        Context context = view.getContext();
        View emptyView = view.findViewById(R.id.empty_view);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_placeholder);
        // Icon ids of 0 or below leave the placeholder without an icon.
        Drawable drawable = this.iconResId > 0 ? ContextCompat.getDrawable(context, this.iconResId) : null;
        if (this.tintResId != 0) {
            // The tint color is read from the application context's resources, not from the view's
            // context.
            drawable = DrawableUtils.tintDrawableColor(drawable, AppServices.getContext().getResources().getColor(this.tintResId));
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText(this.textResId);
        return emptyView;
    }
}
