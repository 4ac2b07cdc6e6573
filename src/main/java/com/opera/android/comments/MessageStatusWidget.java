/*
 * Shows a count of new messages that fades in or out as count updates arrive. While attached to a
 * window, the widget registers with the DashboardService news feed API's commentListeners and
 * receives NewMessageState updates through onMessageState. Each update either sets the pluralized
 * count on the countText child or hides that child. An optional styled attribute, read in the
 * constructors, sets the title child's text size in pixels once inflation has finished.
 */
package com.opera.android.comments;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.dashboard.newsfeed.api.DashboardService;

import unnamed.MessageStatusListener;
import unnamed.NewMessageState;
import unnamed.ViewFader;
import unnamed.ViewFinder;

/** A layout displaying the count of new messages. */
public class MessageStatusWidget extends LayoutDirectionLinearLayout implements MessageStatusListener {
    /**
     * Pixel size from the styled attribute. The default of 0 means the title keeps its inflated
     * size.
     */
    private float textSize;

    public MessageStatusWidget(Context context) {
        super(context);
        initHelpers(context,null);
    }
    public MessageStatusWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context,attrs);
    }
    public MessageStatusWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelpers(context,attrs);
    }

    @Override
    public final void onMessageState(NewMessageState status) {
        // A null state leaves the view exactly as it was.
        if (status == null) return;

        int msgNum = status.getMsgNum();
        TextView countView = (TextView) ViewFinder.findView(this, R.id.countText);
        if (msgNum > 0) {
            // The fade runs only when visibility actually changes. For example, updates of 3 and
            // then 5 messages fade in once and then just replace the text.
            if (countView.getVisibility() != VISIBLE) {
                new ViewFader(true, countView).animateTo(true, 200, 1f);
            }
            // msgNum is passed twice: once to pick the plural form and once as the format
            // argument, so 1 and 5 can use different wordings.
            countView.setText(getResources().getQuantityString(R.plurals.message_count, msgNum, msgNum));
        } else {
            // Zero or negative counts fade the view out. The old text is left in place while it
            // fades.
            if (countView.getVisibility() == VISIBLE) {
                new ViewFader(true, countView).animateTo(false, 200, 0f);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This is applied here rather than in the constructor because the title child exists only
        // after inflation.
        if (textSize > 0) {
            TextView textView = (TextView) ViewFinder.findView(this, R.id.title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /** Shown, it hears the new-message checks of the news service's comment repository. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DashboardService.getInstance().newsFeedApi.commentListeners.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // This mirrors the add in onAttachedToWindow, so a detached widget stops receiving message
        // states.
        DashboardService.getInstance().newsFeedApi.commentListeners.remove(this);
        super.onDetachedFromWindow();
    }

    private void initHelpers(Context context, AttributeSet attr) {
        // Index 0 is the first attribute of R.styleable.MessageStatusWidget, with a default of 0
        // meaning "not set". recycle() sits in finally so the TypedArray is returned even if the
        // read throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attr, R.styleable.MessageStatusWidget, 0, 0);
        try {
            textSize = array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
    }
}
