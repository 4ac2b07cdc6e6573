package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link drawn in one colour, and in the highlight colour while its text view is pressed.
 */
abstract class PressableLinkSpan extends ClickableSpan {
    private final int normalColor;
    private final int highlightColor;

    PressableLinkSpan(int normalColor, int highlightColor) {
        this.normalColor = normalColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        boolean pressed = false;
        if (ds.drawableState != null) {
            for (int state : ds.drawableState) {
                pressed |= state == android.R.attr.state_pressed;
            }
        }
        ds.setColor(pressed ? highlightColor : normalColor);
    }
}
