package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Static view helpers: view lookup, the soft keyboard, bounds and tree walks.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The view with the given id in root's tree, or null; typed as the caller needs it. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }

    public static <T extends View> T find(View root, int id) {
        return findView(root, id);
    }

    public static View findById(View root, int id) {
        return findView(root, id);
    }

    public static View findActivityView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static InputMethodManager inputMethods(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Hides the soft keyboard of the view's window. A null view does nothing. */
    public static void hideKeyboard(View view) {
        if (view != null) {
            inputMethods(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideActivityKeyboard(Activity activity) {
        hideKeyboard(activity.getWindow().getDecorView());
    }

    /** Focuses the view and shows the soft keyboard for it. A null view does nothing. */
    public static void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            inputMethods(view).showSoftInput(view, 0);
        }
    }

    /** Focuses the view and shows the keyboard once the window has applied its input mode. */
    public static void refresh(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        });
    }

    /** Hides the keyboard that the window's focused view holds. */
    public static void reset(Window window) {
        hideKeyboard(window.getCurrentFocus());
    }

    public static void resetWindow(Window window) {
        reset(window);
    }

    public static void releaseWindow(Window window) {
        reset(window);
    }

    public static void beforeDismiss(Window window) {
        reset(window);
    }

    public static void clearFocus(Window window) {
        View focused = window.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    public static void enterFullscreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The view's bounds in screen coordinates. */
    public static Rect getBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static Rect getViewBounds(View view) {
        return getBounds(view);
    }

    public static Rect getBoundsOnScreen(View view) {
        return getBounds(view);
    }

    /** Sets rect to the view's area inside its padding, in the view's own coordinates. */
    public static void getContentBounds(View view, Rect rect) {
        rect.set(view.getPaddingLeft(), view.getPaddingTop(),
                view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom());
    }

    /** Whether the point, in parent's coordinates, lies in bounds given in parent's content. */
    public static boolean isPointInBounds(ViewGroup parent, Rect bounds, int x, int y) {
        return bounds.contains(x + parent.getScrollX(), y + parent.getScrollY());
    }

    /**
     * The visible child of container under the event, which arrives in host's coordinates; the
     * last hit is tried first. Null when no child is hit.
     */
    public static View findTouchedChild(ViewGroup host, ViewGroup container, MotionEvent event, View last) {
        Rect bounds = new Rect();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (last != null && last.getParent() == container && last.getVisibility() == View.VISIBLE) {
            last.getHitRect(bounds);
            host.offsetDescendantRectToMyCoords(container, bounds);
            if (bounds.contains(x, y)) {
                return last;
            }
        }
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getHitRect(bounds);
            host.offsetDescendantRectToMyCoords(container, bounds);
            if (bounds.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    /** Hands every view of root's tree that is an instance of type to the consumer, root first. */
    public static void forEachOfType(View root, Class<?> type, ViewConsumer consumer) {
        if (type.isInstance(root)) {
            consumer.accept(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                forEachOfType(group.getChildAt(i), type, consumer);
            }
        }
    }

    /**
     * Makes the text between the first two markers a link with the span; the markers are dropped.
     * Text without both markers stays as it is.
     */
    public static void applyLinkSpan(TextView textView, ClickableSpan span, String marker) {
        String text = textView.getText().toString();
        int start = text.indexOf(marker);
        int end = start < 0 ? -1 : text.indexOf(marker, start + marker.length());
        if (end < 0) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.delete(end, end + marker.length());
        builder.delete(start, start + marker.length());
        builder.setSpan(span, start, end - marker.length(), 0);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The span for the text between <link> and </link>. */
    public static TaggedValue createLink(Object span) {
        return new TaggedValue("<link>", "</link>", span);
    }

    public static int interpolate(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
