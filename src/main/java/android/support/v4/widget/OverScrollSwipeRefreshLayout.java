package android.support.v4.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The app's pull-to-refresh layout: SwipeRefreshLayout's pull and spinner, plus a strip at the top
 * (statusStrip) with a text (statusText) that shows the refreshing text while a refresh runs.
 */
public class OverScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    /** Told when a pull ends in a refresh. */
    public OnRefreshListener refreshListener;
    /** True while a refresh is running. */
    public boolean refreshRunning;
    public final FrameLayout statusStrip;
    public final TextView statusText;
    AnimationDrawable pullAnimation;
    AnimationDrawable refreshAnimation;
    String pullText;
    String releaseText;
    String refreshText;

    public OverScrollSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public OverScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusStrip = new FrameLayout(context);
        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        statusStrip.addView(statusText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        statusStrip.setVisibility(View.GONE);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                showRefreshing(true);
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated list, so the list stays the layout's scrolling target.
        addView(statusStrip);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        statusStrip.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        statusStrip.layout(0, 0, statusStrip.getMeasuredWidth(), statusStrip.getMeasuredHeight());
    }

    public void setAnimations(AnimationDrawable pull, AnimationDrawable refreshing) {
        pullAnimation = pull;
        refreshAnimation = refreshing;
    }

    public void setTexts(String pull, String release, String refreshing) {
        pullText = pull;
        releaseText = release;
        refreshText = refreshing;
    }

    /** The colour resource behind the strip and the spinner. */
    public void setStripAndSpinnerBackground(int colorRes) {
        statusStrip.setBackgroundResource(colorRes);
        setProgressBackgroundColorSchemeResource(colorRes);
    }

    /** How far the list must be pulled to refresh. */
    public void setTriggerDistance(int offset) {
        setDistanceToTriggerSync(offset);
    }

    public void setTextAndSpinnerColor(int color) {
        statusText.setTextColor(color);
        setColorSchemeColors(color);
    }

    public void showRefreshing(boolean refreshing) {
        refreshRunning = refreshing;
        setRefreshing(refreshing);
        if (refreshing) {
            statusText.setText(refreshText);
            statusText.setCompoundDrawablesWithIntrinsicBounds(null, refreshAnimation, null, null);
            if (refreshAnimation != null) {
                refreshAnimation.start();
            }
            statusStrip.setVisibility(View.VISIBLE);
        } else {
            if (refreshAnimation != null) {
                refreshAnimation.stop();
            }
            statusStrip.setVisibility(View.GONE);
        }
    }

    /** Back to the idle state, with nothing refreshing and the pull texts reset. */
    public void resetToIdle() {
        showRefreshing(false);
        statusText.setText(pullText);
        if (pullAnimation != null) {
            pullAnimation.stop();
        }
    }
}
