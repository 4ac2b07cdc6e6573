/*
 * Drives one item row. It takes text, a click listener and a clickable flag. On bind it finds its
 * views under the given root, sets the text, puts the icon either in its own image view or on the
 * text as a drawable, and wires clicks, then hands the row to an optional ActionButtonHelper and
 * an optional nested item. Lookups of the container, icon and badge are cached; unbind clears the
 * container and the helper's cached views. setBinder creates the helper, so it must run before
 * bind for custom content to appear.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.custom_views.PrivateLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

public final class ItemView
{
    /**
     * View id searched under the root in bind; its value also decides whether the compact branch
     * is taken.
     */
    private final int layoutResId;
    private final int textResId;
    /**
     * -1 means no icon; any other value is applied during bind.
     */
    public int iconResId;
    /**
     * Requested visibility of the action view, applied during bind but forced hidden for compact
     * or non-clickable rows.
     */
    public boolean visible;
    /**
     * Null until setBinder; bind skips all action button work while it is null.
     */
    public ActionButtonHelper helper;
    private ViewBinder binder;
    /**
     * Fed at the end of bind into the container's private mode, the text's private mode and the
     * helper's setVisible.
     */
    private boolean expanded;
    private final boolean clickable;
    private final View.OnClickListener clickListener;
    public View itemView;
    private PrivateLinearLayout container;
    private ImageView iconView;
    private ImageView badgeView;
    /**
     * Bound and unbound together with this item.
     */
    private ItemView nestedItem;

    /**
     * The clickable flag decides whether the listener is attached at all and whether the row keeps
     * its arrow, text drawable and background.
     */
    ItemView(int textResId, View.OnClickListener listener, boolean enabled)
    {
        iconResId = -1;
        visible = true;
        this.textResId = textResId;
        clickListener = listener;
        clickable = enabled;
        layoutResId = 2131493066;
    }

    /**
     * Stores the binder and passes it to the helper, creating the helper first if needed; returns
     * this for chaining.
     */
    public final ItemView setBinder(ViewBinder binder)
    {
        this.binder = binder;
        if (helper == null)
        {
            helper = ActionButtonHelper.create();
        }
        helper.binder = binder;
        return this;
    }

    private boolean isCompactLayout()
    {
        boolean compact;
        if (layoutResId == 2131493575)
        {
            compact = true;
        } else
        {
            compact = false;
        }
        return compact;
    }

    /**
     * Needs itemView set by bind; the result stays cached until unbind.
     */
    private PrivateLinearLayout getContainer()
    {
        if (container == null)
        {
            container = (PrivateLinearLayout)itemView.findViewById(R.id.action_bar_item_container);
        }
        return container;
    }

    /**
     * Not cached: both of these lookups search the container on every call.
     */
    private StylingImageView getActionView()
    {
        return (StylingImageView)getContainer().findViewById(R.id.actionbar_arrow);
    }

    final StylingTextView getTextView()
    {
        return (StylingTextView)getContainer().findViewById(R.id.action_bar_item_text);
    }

    private ImageView getIconView()
    {
        if (iconView == null)
        {
            iconView = (ImageView)itemView.findViewById(R.id.action_bar_item_image);
        }
        return iconView;
    }

    public final void setText(int resId)
    {
        getTextView().setText(resId);
    }

    /**
     * A resId of 0 clears the text drawable instead of loading one.
     */
    private void setTextDrawable(int resId)
    {
        Drawable drawable;
        if (resId == 0)
        {
            drawable = null;
        } else
        {
            drawable = itemView.getResources().getDrawable(resId);
        }
        getTextView().setDrawables(drawable, null, true);
    }

    private void setActionVisible(boolean visibility)
    {
        getActionView().setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    final void bind(View container, LayoutInflater inflater)
    {
        // Replaces the row view on every bind, and all later lookups search under it.
        itemView = container.findViewById(layoutResId);
        if (textResId != 0)
        {
            setText(textResId);
        }
        if (isCompactLayout())
        {
            ImageView imageView = getIconView();
            if (badgeView == null)
            {
                badgeView = (ImageView)itemView.findViewById(R.id.action_bar_item_badge);
            }
            ImageView badge = badgeView;
            setTextDrawable(0);
            setActionVisible(visible);
            if (iconResId != -1)
            {
                imageView.setImageResource(iconResId);
            }
            // Icon and badge hide together when no drawable ended up on the image view, for
            // example when iconResId is -1 and the layout supplied none.
            if (imageView.getDrawable() == null)
            {
                imageView.setVisibility(View.GONE);
                badge.setVisibility(View.GONE);
            } else
            {
                imageView.setVisibility(View.VISIBLE);
                badge.setVisibility(View.VISIBLE);
            }
        } else
        {
            if (iconResId != -1)
            {
                // Non-compact rows show the icon as the text's drawable; with -1 the text keeps
                // whatever drawable it had.
                setTextDrawable(iconResId);
            }
            setActionVisible(visible);
        }
        // Compact items take clicks on their icon; their action view is still disabled
        if (clickable && !isCompactLayout())
        {
            // Only clickable non-compact rows put the listener on the action view.
            getActionView().setOnClickListener(clickListener);
        } else
        {
            if (clickable)
            {
                getIconView().setOnClickListener(clickListener);
            }
            // Runs after the icon steps, so it hides the arrow, clears any text drawable they set,
            // strips the background and disables the action view.
            setActionVisible(false);
            setTextDrawable(0);
            getContainer().setBackgroundResource(0);
            getActionView().setEnabled(false);
        }
        if (helper != null)
        {
            ActionButtonHelper actionHelper = helper;
            View boundView = itemView;
            LayoutInflater layoutInflater = inflater;
            // The height of this row's text font becomes the target the helper pads its content
            // text views up to.
            Paint.FontMetrics fontMetrics = getTextView().getPaint().getFontMetrics();
            actionHelper.bind(boundView, layoutInflater, fontMetrics);
        }
        if (nestedItem != null)
        {
            // container here is the bind parameter, not the field, so the nested item searches the
            // same root this row was bound from.
            nestedItem.bind(container, inflater);
        }
        // The field holds the container cached by lookups earlier in this bind.
        if (this.container != null)
        {
            this.container.setPrivate(expanded);
            getTextView().setPrivateText(expanded);
        }
        if (helper != null)
        {
            // The helper stores this value, so it is applied again on its next bind.
            helper.setVisible(expanded);
        }
    }

    /**
     * Drops the row view, the cached container and the helper's cached views; the helper's next
     * bind then looks its views up again and reruns its binder.
     */
    public final void unbind()
    {
        itemView = null;
        if (helper != null)
        {
            ActionButtonHelper actionHelper = helper;
            actionHelper.itemView = null;
            actionHelper.contentContainer = null;
            actionHelper.button = null;
        }
        if (nestedItem != null)
        {
            nestedItem.unbind();
        }
        if (container != null)
        {
            container = null;
        }
    }
}
