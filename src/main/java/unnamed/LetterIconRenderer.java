/*
 * Draws a one-letter icon: a rounded rectangle in one colour with the string's first letter,
 * upper-cased and bold, centred on it. The constructor works out the line height and baseline
 * once, so each renderLetter call only measures the letter and draws into a new ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.Locale;

public class LetterIconRenderer {

    private static final String TAG = LetterIconRenderer.class.getSimpleName();

    private final int width;
    private final int height;
    private final int cornerRadius;

    private final RectF bounds;
    private final Paint backgroundPaint;
    private final TextPaint textPaint;
    private final float textHeight;
    private final float baseline;

    public LetterIconRenderer(int width, int height, int cornerRadius, int textColor,
                              int color, float defaultTextSize) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        bounds = new RectF(0, 0, width, height);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(color);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(defaultTextSize);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // For example, a font top of -30 and bottom of 8 give a line height of 38, with the
        // baseline 30 below the top.
        textHeight = (float) Math.ceil(metrics.bottom - metrics.top);
        baseline = -metrics.top;
    }

    public final Bitmap renderLetter(String letter) {
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(canvasBitmap);
        bitmapCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        // Only the first character is kept, so an empty string makes substring throw.
        letter = letter.substring(0, 1).toUpperCase(Locale.getDefault());
        float textWidth = textPaint.measureText(letter);
        // Centres the letter across the width: a width of 48 and a letter 20 wide put its left
        // edge at 14.
        float dx = (width - textWidth) / 2.0f;
        // With a height of 48 and the figures above, (48 - 38) / 2 + 30 puts the baseline at 35. A
        // bitmap shorter than the line height gets no extra offset, so the baseline stays at 30.
        float offsetBaseline = (Math.max(height, textHeight) - textHeight) / 2f + baseline;
        bitmapCanvas.drawText(letter, dx, Math.round(offsetBaseline), textPaint);
        return canvasBitmap;
    }
}
