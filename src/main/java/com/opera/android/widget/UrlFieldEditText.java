package com.opera.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.opera.android.UrlField;

import unnamed.HintColorListener;
import unnamed.UrlFieldHintAnimator;
import unnamed.UrlFieldTextWatcher;

/**
 * The omnibar's text field. It shows a page's display URL, keeps its real URL, and moves its hint
 * to the centre while it is empty and unfocused.
 */
public class UrlFieldEditText extends UrlField {
    public String url;
    private final UrlFieldHintAnimator hintAnimator;

    public UrlFieldEditText(Context context) {
        this(context, null);
    }

    public UrlFieldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintAnimator = new UrlFieldHintAnimator(this, getPaddingLeft());
        addTextChangedListener(new UrlFieldTextWatcher(this));
    }

    public static UrlFieldHintAnimator getHintAnimator(UrlFieldEditText editText) {
        return editText.hintAnimator;
    }

    /** Fades the hint back in when the text is cleared. */
    public static void onTextCleared(UrlFieldEditText editText) {
        ValueAnimator fade = ValueAnimator.ofInt(0, 255);
        fade.setDuration(200L);
        fade.addUpdateListener(new HintColorListener(editText, editText.getHintTextColors()));
        fade.start();
    }

    public void setUrl(String text, String url) {
        this.url = url;
        setText(text);
    }

    public void setHintText(CharSequence hint) {
        setHint(hint);
        hintAnimator.animateToTarget();
    }

    /** The centred hint follows the field's width, which the toolbar's side buttons narrow after the first layout. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hintAnimator.animateToTarget();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hintAnimator.animateToTarget();
    }
}
