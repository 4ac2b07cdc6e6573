/*
 * Toolbar item shown as a TextView. The private constructor fixes its view id and text resource,
 * and the caller supplies the click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextToolbarItem extends ToolbarItem {
    private final int textRes;

    public TextToolbarItem(final View.OnClickListener onClickListener, final byte b) {
        this(onClickListener);
    }

    @Override
    protected final View createView(final ViewGroup viewGroup, final LayoutInflater layoutInflater) {
        final TextView textView = (TextView)layoutInflater.inflate(2130903250, viewGroup, false);
        // A text resource of 0 would leave the inflated text in place.
        if (this.textRes != 0) {
            textView.setText(this.textRes);
        }
        return textView;
    }

    private TextToolbarItem(final View.OnClickListener onClickListener) {
        super(onClickListener, 2131492910, (byte)0);
        this.textRes = 2131296702;
    }
}
