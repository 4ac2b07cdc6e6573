/*
 * Pads a TextView up to a target text height: the gap between targetHeight and the view's own
 * ascent-to-descent height becomes the top padding, with bottom padding set to 0. A target of 15
 * against 11 gives top padding 4; a gap of 0 or less leaves padding unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

final class TextPaddingAdjuster
    implements ViewConsumer
{

    final int targetHeight;
    final ActionButtonHelper owner;

    TextPaddingAdjuster(ActionButtonHelper owner, int height)
    {
        this.owner = owner;
        targetHeight = height;
    }

    @Override
    public final void accept(Object obj)
    {
        TextView textView = (TextView)obj;
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        int textHeight = (int)(-fontMetrics.ascent - fontMetrics.descent);
        float paddingTop = targetHeight - textHeight;
        if (paddingTop > 0.0F)
        {
            textView.setPadding(textView.getPaddingLeft(), (int)paddingTop, textView.getPaddingRight(), 0);
        }
    }
}
