/*
 * An EditText that takes part in a hierarchy of direction hosts. It reads gravity, a highlight
 * color list and an auto-direction flag from XML, and reports its right-to-left state through a
 * TextDirectionHelper. It re-applies gravity through a TextGravityHelper whenever the text or the
 * direction changes. The direction helper and the span-clearing text watcher are set up only when
 * the view is inflated with attributes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;

import unnamed.AppInfo;
import android.support.v7.widget.AppCompatEditText;
import unnamed.DirectionHost;
import unnamed.RtlAware;
import unnamed.SpanClearingWatcher;
import com.opera.android.R;
import unnamed.TextDirectionHelper;
import unnamed.TextGravityHelper;

public class OperaEditText extends AppCompatEditText implements DirectionHost, RtlAware {

    /**
     * Created only when attributes are given, so isRtl and getDirectionHelper see null for views
     * built in code.
     */
    private TextDirectionHelper stylingHelper;

    /**
     * Read from the OperaEditText styleable with a default of true, but stays false when no
     * attributes are passed.
     */
    private boolean autoDirectionEnabled;

    private final TextGravityHelper textDirectionHelper = TextGravityHelper.attach(this);

    private final TextWatcher textWatcher = new SpanClearingWatcher(this);

    private ColorStateList highlightColors;

    public static boolean isAutoDirectionEnabled(OperaEditText editText){
        return editText.autoDirectionEnabled;
    }

    public OperaEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public OperaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public OperaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor can call onTextChanged before this class's field initializers
        // run, so the helper may still be null here.
        if (textDirectionHelper != null) {
            textDirectionHelper.refresh();
        }
    }

    @Override
    public final TextDirectionHelper getDirectionHelper() {
        return stylingHelper;
    }

    @Override
    public final DirectionHost getParentDirection() {
        return AppInfo.findDirectionHost(this);
    }

    @Override
    public final void onDirectionChanged(boolean rtl) {
        textDirectionHelper.applyGravity();
    }

    @Override
    public final boolean isRtl() {
        // Falls back to left-to-right when no helper exists.
        return (stylingHelper != null) ? stylingHelper.isRtl() : false;
    }

    private void initAttributes(Context context, AttributeSet attrs){
        // Without attributes nothing below runs, so there is no direction helper, no text watcher
        // and no highlight color list.
        if (attrs == null)
            return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DirectionalText);

        // Keeps the gravity already held by the helper when the attribute is absent.
        textDirectionHelper.gravity = a.getInteger(0, textDirectionHelper.gravity);
        a.recycle();

        stylingHelper = new TextDirectionHelper(context, this, attrs);
        addTextChangedListener(textWatcher);

        a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.OperaEditText, 0, 0);
        try {
            autoDirectionEnabled = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }

        a = context.obtainStyledAttributes(attrs, R.styleable.OperaEditText);
        highlightColors = a.getColorStateList(1);
        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (highlightColors != null) {
            int[] currentState = getDrawableState();
            // Picks the color for the current state set, with 0 as the fallback when no entry of
            // the list matches; this is recomputed on every state change, such as focus or press.
            setHighlightColor(highlightColors.getColorForState(currentState, 0));
        }
    }

}
