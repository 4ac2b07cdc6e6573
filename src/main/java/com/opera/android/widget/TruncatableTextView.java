/*
 * A TextView that, before each layout, shortens one marked range of its text so that the whole
 * text fits the view width. The range is marked by an EdgePosition.AT_START or AT_END span object,
 * and that object also decides which end of the range gets the ellipsis. Text without such spans
 * is left alone.
 */
package com.opera.android.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.EdgePosition;
import unnamed.TextEllipsizeConfig;

public class TruncatableTextView extends TextView {
    public TruncatableTextView(Context context) {
        this(context, null, 0);
    }

    public TruncatableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TruncatableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Layout layout = getLayout();
        CharSequence originalText = layout.getText();
        if (originalText instanceof Spanned) {
            Spanned spannedText = (Spanned) originalText;
            TextEllipsizeConfig config;
            if (spannedText.getSpans(0, spannedText.length(), EdgePosition.class).length == 0) {
                config = null;
            } else {
                // Truncate the marked range at its start if such a marker exists, otherwise at its end.
                config = new TextEllipsizeConfig((byte) 0);
                // maxWidth receives the marked range's start offset and maxLines its end offset.
                // getSpanStart returns -1 when that span object is not attached, which moves the
                // search on to AT_END.
                config.maxWidth = spannedText.getSpanStart(EdgePosition.AT_START);
                if (config.maxWidth >= 0) {
                    config.ellipsize = TextUtils.TruncateAt.START;
                    config.maxLines = spannedText.getSpanEnd(EdgePosition.AT_START);
                } else {
                    config.maxWidth = spannedText.getSpanStart(EdgePosition.AT_END);
                    if (config.maxWidth >= 0) {
                        config.ellipsize = TextUtils.TruncateAt.END;
                        config.maxLines = spannedText.getSpanEnd(EdgePosition.AT_END);
                    }
                }
            }
            if (config != null) {
                SpannableStringBuilder truncatedText = new SpannableStringBuilder();
                truncatedText.clear();
                // The text without the marked range is measured, and whatever width remains is
                // what the marked part may use.
                truncatedText.append(originalText, 0, config.maxWidth).append(originalText, config.maxLines, originalText.length());

                float textWidth = layout.getDesiredWidth(truncatedText, layout.getPaint());
                float remainingWidth = getWidth() - textWidth;
                CharSequence maxWidth = originalText.subSequence(config.maxWidth, config.maxLines);
                // For example, a 200 px view whose unmarked text measures 80 px leaves 120 px, and
                // the marked part is ellipsized at the chosen end to fit that width.
                CharSequence maxLines = TextUtils.ellipsize(maxWidth, layout.getPaint(), remainingWidth, config.ellipsize);

                // The text is replaced only when ellipsizing actually shortened the range;
                // otherwise setText is skipped, which also avoids requesting another layout.
                if (maxLines.length() < maxWidth.length()) {
                    truncatedText.clear();
                    truncatedText.append(originalText);
                    truncatedText.replace(config.maxWidth, config.maxLines, maxLines);
                    setText(truncatedText);
                }
            }
        }
        super.onLayout(changed, l, t, r, b);
    }
}
