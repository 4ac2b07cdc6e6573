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
 * (c) with a text (d) that shows the refreshing text while a refresh runs.
 */
public class OverScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    /** Told when a pull ends in a refresh. */
    public OnRefreshListener a;
    /** True while a refresh is running. */
    public boolean b;
    public final FrameLayout c;
    public final TextView d;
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
        c = new FrameLayout(context);
        d = new TextView(context);
        d.setGravity(Gravity.CENTER);
        c.addView(d, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        c.setVisibility(View.GONE);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                a(true);
                if (a != null) {
                    a.onRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated list, so the list stays the layout's scrolling target.
        addView(c);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        c.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        c.layout(0, 0, c.getMeasuredWidth(), c.getMeasuredHeight());
    }

    public void a(AnimationDrawable pull, AnimationDrawable refreshing) {
        pullAnimation = pull;
        refreshAnimation = refreshing;
    }

    public void a(String pull, String release, String refreshing) {
        pullText = pull;
        releaseText = release;
        refreshText = refreshing;
    }

    /** The colour resource behind the strip and the spinner. */
    public void a(int colorRes) {
        c.setBackgroundResource(colorRes);
        setProgressBackgroundColorSchemeResource(colorRes);
    }

    /** How far the list must be pulled to refresh. */
    public void b(int offset) {
        setDistanceToTriggerSync(offset);
    }

    public void c(int color) {
        d.setTextColor(color);
        setColorSchemeColors(color);
    }

    public void a(boolean refreshing) {
        b = refreshing;
        setRefreshing(refreshing);
        if (refreshing) {
            d.setText(refreshText);
            d.setCompoundDrawablesWithIntrinsicBounds(null, refreshAnimation, null, null);
            if (refreshAnimation != null) {
                refreshAnimation.start();
            }
            c.setVisibility(View.VISIBLE);
        } else {
            if (refreshAnimation != null) {
                refreshAnimation.stop();
            }
            c.setVisibility(View.GONE);
        }
    }

    /** Back to the idle state, with nothing refreshing and the pull texts reset. */
    public void a() {
        a(false);
        d.setText(pullText);
        if (pullAnimation != null) {
            pullAnimation.stop();
        }
    }
}
