/*
 * An OpenGL surface view that shows the tab menu. It builds two thumbnail caches: one filled with
 * page snapshots from the tabs, and one filled with title label bitmaps that it draws itself. Each
 * cache is wrapped in a feeder and a disk store. UI-thread work such as touches, scrolls,
 * bar-height changes and tab removal is packed into task objects and posted to the GL thread with
 * queueEvent, while the field state records which TabDisplayMode phase the menu is in. initialize
 * must finish before any label is drawn, because drawing reads the sizes and paints it sets up.
 */
package com.opera.android.tabs.tabmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.opera.android.op.ThumbnailCache;
import com.opera.android.op.ThumbnailFeeder;
import com.opera.android.op.ThumbnailStore;

import java.util.Collections;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.Tab2;
import unnamed.TabObserver2;
import unnamed.TabModel;
import unnamed.LayoutMode;
import unnamed.SelectorTabObserver;
import unnamed.ThumbnailCaptureFrameTask;
import unnamed.ThumbnailCaptureTask;
import unnamed.BottomOffsetTask;
import unnamed.TouchSlopTask;
import unnamed.RendererCallback;
import unnamed.TouchEventTask;
import unnamed.TabsUpdateTask;
import unnamed.TabOffsetTask;
import unnamed.RemoveTabTask;
import unnamed.TabRenderResources;
import unnamed.TabMenuListener;
import unnamed.OrderedTaskQueue;
import unnamed.QueuedTask;
import unnamed.TabRendererHost;
import unnamed.PrivateTabRendererHost;
import unnamed.TabDisplayMode;
import unnamed.BitmapUtils;
import unnamed.ScaledDrawable;
import unnamed.Listener;
import unnamed.BitmapSink;

public class TabSelector extends GLSurfaceView {

    /**
     * Feeds page snapshots into thumbnailCache; see requestThumbnail.
     */
    private ThumbnailFeeder thumbnailFeeder;
    public ThumbnailStore thumbnailStore;

    /**
     * Feeds the title label bitmaps made by drawLabelBitmap into secondaryThumbnailCache, keyed by
     * tab id.
     */
    private ThumbnailFeeder secondaryThumbnailFeeder;
    public ThumbnailStore chromeThumbnailStore;

    private TabRenderResources tabPaints;
    /**
     * Size in pixels of every label bitmap, set by computeBitmapSize.
     */
    private int bitmapWidth, bitmapHeight;
    public ThumbnailCache thumbnailCache;
    public ThumbnailCache secondaryThumbnailCache;
    private TabRendererHost renderer;
    public TabModel tabModel;
    TabMenuListener sceneManager;
    /**
     * Bar heights in pixels. Both are still 0 when the constructor's computeBitmapSize runs;
     * onFinishInflate and updateTabLayout fill them in.
     */
    int topBarHeight, bottomBarHeight;

    private TabObserver2 tabListener = new SelectorTabObserver(this);
    boolean ready = true;
    boolean labelBitmapPending = true;
    /**
     * Current TabDisplayMode phase. It is reset to PHASE_A by reloadThumbnails and moved to C, D,
     * E or F by the static phase setters.
     */
    int state = TabDisplayMode.PHASE_A;
    /**
     * Holds tasks stamped with a counter value, guarded by its own lock; beginThumbnailCapture
     * adds to it directly.
     */
    private OrderedTaskQueue eventQueue = new OrderedTaskQueue(this, (byte) 0);

    public static ThumbnailCache getThumbnailCache(TabSelector selector) {
        return selector.thumbnailCache;
    }

    /**
     * Does the same steps as deliverThumbnail, reached through a static call with the selector
     * passed in.
     */
    public static void feedThumbnail(TabSelector selector, Tab2 tab) {
        Bitmap b;
        BitmapSink s;
        s = selector.secondaryThumbnailFeeder.createBitmapSink(tab.getId());
        b = selector.drawLabelBitmap(tab.getTitle(), tab.isSelected());
        if (b != null) {
            s.accept(b);
        } else {
            s.fail();
        }
    }

    public static ThumbnailFeeder getThumbnailFeeder(TabSelector selector) {
        return selector.thumbnailFeeder;
    }

    public static ThumbnailStore getThumbnailStore(TabSelector selector) {
        return selector.thumbnailStore;
    }

    public static ThumbnailStore getChromeThumbnailStore(TabSelector selector) {
        return selector.chromeThumbnailStore;
    }

    public static ThumbnailCache getSecondaryThumbnailCache(TabSelector selector) {
        return selector.secondaryThumbnailCache;
    }

    public static int getState(TabSelector selector) {
        return selector.state;
    }

    public static TabRendererHost getRenderer(TabSelector selector) {
        return selector.renderer;
    }

    public static TabObserver2 getTabListener(TabSelector selector) {
        return selector.tabListener;
    }

    public static TabModel getTabModel(TabSelector selector) {
        return selector.tabModel;
    }

    public static void enterPhaseC(TabSelector selector) {
        selector.state = TabDisplayMode.PHASE_C;
    }

    /**
     * Moves to PHASE_E and queues a frame task one past the queue's current counter. It then
     * switches rendering to continuous (mode 1 is RENDERMODE_CONTINUOUSLY) so frames keep coming,
     * and only then posts the capture task to the GL thread.
     */
    public static void beginThumbnailCapture(TabSelector selector) {
        selector.state = TabDisplayMode.PHASE_E;
        OrderedTaskQueue queue = selector.eventQueue;
        ThumbnailCaptureFrameTask task = new ThumbnailCaptureFrameTask(selector);
        // Schedule the task for the next frame
        synchronized (queue.lock) {
            queue.queue.add(new QueuedTask(queue, queue.counter + 1, task));
        }
        selector.setRenderMode(1);
        selector.queueEvent(new ThumbnailCaptureTask(selector));
    }

    public static void enterPhaseD(TabSelector selector) {
        selector.state = TabDisplayMode.PHASE_D;
    }

    public static TabMenuListener getSceneManager(TabSelector selector) {
        return selector.sceneManager;
    }

    public static void enterPhaseF(TabSelector selector) {
        selector.state = TabDisplayMode.PHASE_F;
    }

    public static int getTopBarHeight(TabSelector selector) {
        return selector.topBarHeight;
    }

    /**
     * Returns to PHASE_A and on-demand rendering (mode 0 is RENDERMODE_WHEN_DIRTY), then queues
     * one RemoveTabTask per tab id now in the model. queueEvent only posts the tasks, so
     * sceneManager.release() runs on this thread before any removal has run on the GL thread.
     */
    public static void reloadThumbnails(TabSelector selector) {
        selector.state = TabDisplayMode.PHASE_A;
        selector.setRenderMode(0);
        for (Tab2 tab : Collections.unmodifiableList(selector.tabModel.tabs)) {
            selector.queueEvent(new RemoveTabTask(selector, tab.getId()));
        }
        selector.sceneManager.release();
    }

    public static OrderedTaskQueue getEventQueue(TabSelector selector) {
        return selector.eventQueue;
    }

    public TabSelector(Context context) {
        super(context);
        initialize(context);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // SurfaceView turns off its own drawing by default; clearing the flag lets this view draw.
        setWillNotDraw(false);
        topBarHeight = AppInfo.getDimensionFromAttr(getContext(), 2130772085);
        // Runs after topBarHeight is read, so computeBitmapSize sees the real top bar instead of
        // 0.
        updateTabLayout(true);

        // The platform's scaled touch slop in pixels, passed to the GL thread as it is.
        int touchSloppSquare = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        queueEvent(new TouchSlopTask(this, touchSloppSquare));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled;
        handled = false;
        // A disabled view returns false without calling super. A null event, no renderer, or any
        // action other than down, move and up falls through to the default GLSurfaceView handling.
        if (isEnabled()) {
            if (ev != null && this.renderer != null) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handled = true;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        handled = true;
                        break;

                    case MotionEvent.ACTION_UP:
                        handled = true;
                        break;

                    default:
                }

                // Only the action and coordinates are read here, on the UI thread. The GL-thread
                // task therefore does not keep the MotionEvent, which the framework may reuse
                // after this call returns.
                if (handled) {
                    // Do on GL thread because we are handling interactions
                    queueEvent(new TouchEventTask(this, ev.getAction(), ev.getX(), ev.getY()));

                    return true;
                }
            }
            handled = super.onTouchEvent(ev);
        }

        return handled;
    }

    public final void queueTabsUpdate(Listener<Tab2> listener) {
        queueEvent(new TabsUpdateTask(this, listener));
    }

    /**
     * updateModel picks which of two dimension resources gives the bottom bar height. The GL
     * thread receives that height as a bottom offset only in the CLASSIC app layout, and 0
     * otherwise. The label size is recomputed because it depends on the bar heights.
     */
    public final void updateTabLayout(boolean updateModel) {
        int toolbarHeight;
        if (updateModel) {
            toolbarHeight = getResources().getDimensionPixelSize(2131427501);
        } else {
            toolbarHeight = getResources().getDimensionPixelSize(2131427502);
        }
        bottomBarHeight = toolbarHeight;

        int bottomOffset;
        if (AppServices.getSettings().getAppLayout() == LayoutMode.CLASSIC) {
            bottomOffset = bottomBarHeight;
        } else {
            bottomOffset = 0;
        }

        computeBitmapSize();
        queueEvent(new BottomOffsetTask(this, bottomOffset));
    }

    /**
     * The deltas go unchanged to the GL thread as a TabOffsetTask.
     */
    public final void onScroll(float deltaX, float deltaY) {
        queueEvent(new TabOffsetTask(this, deltaX, deltaY));
    }

    /** Asks the tab for a snapshot, delivered into the primary thumbnail cache. */
    final void requestThumbnail(Tab2 tab) {
        tab.captureSnapshot(thumbnailFeeder.createBitmapSink(tab.getId()));
    }

    /**
     * Draws the tab's title label and hands it to the secondary cache under the tab id. If the
     * bitmap could not be allocated, the sink is told it failed, so the sink always gets either
     * accept or fail.
     */
    final void deliverThumbnail(Tab2 tab) {
        BitmapSink s = secondaryThumbnailFeeder.createBitmapSink(tab.getId());
        Bitmap b = drawLabelBitmap(tab.getTitle(), tab.isSelected());
        if (b != null) {
            s.accept(b);
        } else {
            s.fail();
        }
    }

    /**
     * Returns null when createBitmapSafely gives no bitmap; otherwise title and badge sit side by
     * side, mirrored under RTL. Example: width 1080 and height 200 pass 96 to ScaledDrawable, set
     * text size 84 and give a margin of 43. With a 96-wide badge the text area is 1080 - 3*43 - 96
     * = 855. Left-to-right, text starts at 43 and the badge at 43 + 855 + 43 = 941. Right-to-left,
     * text starts at 1037 - 855 = 182 and the badge at 182 - 43 - 96 = 43, leaving 43 at each
     * outer edge.
     */
    private Bitmap drawLabelBitmap(String title, boolean isSelected) {
        TabRenderResources paints = tabPaints;
        boolean isRtl = AppInfo.isRtl(this);
        int width = bitmapWidth;
        int height = bitmapHeight;
        Bitmap bitmap = BitmapUtils.createBitmapSafely(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = null;
        } else {
            int direction;

            // The canvas in tabPaints is shared across calls, so it is pointed at the new bitmap
            // before any drawing.
            paints.canvas.setBitmap(bitmap);
            Drawable badge;
            if (isSelected) {
                badge = paints.inactiveBackground;
            } else {
                badge = paints.activeBackground;
            }

            badge = new ScaledDrawable(badge, 48 * height / 100);
            paints.textPaint.setTextSize(Math.round(height * 42 / 100.0F));
            int badgeWidth = badge.getIntrinsicWidth();
            int badgeHeight = badge.getIntrinsicHeight();
            int margin = 4 * width / 100;
            int actualTextWidth = width - margin * 3 - badgeWidth;
            // ascent is negative, so this sum is descent minus the size of ascent. Placing the
            // baseline at (height - sum) / 2 centers the span from ascent to descent vertically.
            int actualTextHeight = (int) (paints.textPaint.ascent() + paints.textPaint.descent());

            if (isRtl) {
                direction = -1;
            } else {
                direction = 1;
            }

            paints.canvas.drawColor(isSelected ? paints.thumbHeight : paints.thumbWidth);

            int textLeft;
            if (isRtl) {
                textLeft = width;
            } else {
                textLeft = 0;
            }
            textLeft = textLeft + direction * margin;

            if (isSelected) {
                paints.textPaint.setColor(paints.padding);
            } else {
                paints.textPaint.setColor(paints.cornerRadius);
            }

            if (isRtl) {
                textLeft = textLeft + direction * actualTextWidth;
            }

            // Cuts the title to fit the text area with a trailing ellipsis, so it draws on one
            // line.
            title = TextUtils.ellipsize(title, paints.textPaint, actualTextWidth, TextUtils.TruncateAt.END).toString();

            StaticLayout layout = new StaticLayout(title, paints.textPaint, actualTextWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0F, false);
            // getLineLeft(0) of a layout with the same width shifts a right-to-left title toward
            // the right end of the text area.
            paints.canvas.drawText(title, textLeft + layout.getLineLeft(0), Math.round((height - actualTextHeight) / 2.0F), paints.textPaint);

            int badgeLeft;
            if (isRtl) {
                badgeLeft = textLeft;
            } else {
                badgeLeft = textLeft + direction * actualTextWidth;
            }
            // Empty space between text and badge.
            badgeLeft = badgeLeft + direction * margin;

            if (isRtl) {
                badgeLeft = badgeLeft + direction * badgeWidth;
            }

            int badgeTop = (height - badgeHeight) / 2;
            // The translate is undone with restoreToCount, so the shared canvas is left
            // untranslated for the next label.
            int save = paints.canvas.save();

            paints.canvas.translate(badgeLeft, badgeTop);
            badge.draw(paints.canvas);
            paints.canvas.restoreToCount(save);
        }
        return bitmap;
    }

    /**
     * Compute the size of the tab label bitmaps from the screen size,
     * leaving out the parts covered by the top and bottom bars.
     */
    private void computeBitmapSize() {
        // Takes the longer screen side as the basis for height and the shorter as width, so the
        // result does not depend on orientation. Example: 1080x1920 with bars of 168 and 144 gives
        // a factor of 1 - 312/1920 = 0.8375, width 1080 and height (int)(1920 * 0.15 * 0.8375) =
        // 241.
        Point point = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        int max;
        int min;
        float resizeFactor;

        if (point.y >= point.x) {
            max = point.y;
            min = point.x;
        } else {
            max = point.x;
            min = point.y;
        }

        resizeFactor = 1.0F - (float) (topBarHeight + bottomBarHeight) / (float) max;
        bitmapWidth = min;
        bitmapHeight = (int) ((float) max * 0.15F * resizeFactor);
    }

    private void initialize(Context context) {
        // Size and paints must come first, because drawLabelBitmap, called just below, reads both.
        computeBitmapSize();
        Bitmap bitmap;
        this.tabPaints = new TabRenderResources(context);
        this.thumbnailCache = new ThumbnailCache();

        // When it can be allocated, an empty, unselected label becomes the starting bitmap of the
        // secondary cache.
        bitmap = drawLabelBitmap("", false);

        if (bitmap != null) {
            this.secondaryThumbnailCache = new ThumbnailCache(bitmap);
        } else {
            this.secondaryThumbnailCache = new ThumbnailCache();
        }

        this.thumbnailFeeder = new ThumbnailFeeder(this.thumbnailCache);
        this.secondaryThumbnailFeeder = new ThumbnailFeeder(this.secondaryThumbnailCache);
        boolean useRightToLeftThumb = AppInfo.isRtl(this);

        // Both stores use the app files directory and are told whether the layout is RTL. The
        // primary store gets two name prefixes and the label store gets one.
        thumbnailStore = new ThumbnailStore(this.thumbnailCache, useRightToLeftThumb, context.getFilesDir().getPath(), "thumbnail_", "tabbitmap_");
        chromeThumbnailStore = new ThumbnailStore(this.secondaryThumbnailCache, useRightToLeftThumb, context.getFilesDir().getPath(), "chrome_");
        // GLSurfaceView needs the EGL version and config (8-bit RGB with no alpha, depth or
        // stencil) set before setRenderer, and the render mode set after it.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 0, 0, 0);
        // Below KITKAT the PrivateTabRendererHost variant is used.
        renderer = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? new PrivateTabRendererHost(this, (byte) 0) : new TabRendererHost(this, (byte) 0);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        renderer.handler = new RendererCallback(this);
    }
}
