/*
 * A drop-down menu listing SearchEngineManager's engines. Clicking a row selects its engine, and
 * rows for user-defined engines can be swiped right to remove the engine. clearSuggestions
 * rebuilds every row from the manager's list and marks the current engine with a tinted check
 * mark. Selecting a different engine logs an analytics event with the old and new positions, makes
 * the engine current and posts a SuggestionDropdownEvent; releasing back or menu posts the same
 * event. downX and draggedView track one swipe at a time, shared by all rows.
 */
package com.opera.android.search;

import com.opera.android.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.custom_views.StylingTextView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppServices;
import unnamed.DrawableUtils;
import unnamed.SearchEngineListener;
import unnamed.EngineModel;
import unnamed.AnalyticsEvent;
import unnamed.EventBus;
import unnamed.HomescreenUtils;
import unnamed.SuggestionDropdownEvent;
import unnamed.ModeConstants;
import unnamed.RemoveEngineTask;
import unnamed.ResourceDrawables;
import unnamed.SearchEngine;
import unnamed.SearchEngineManager;

public class SearchEngineMenu extends FrameLayout implements View.OnClickListener, View.OnTouchListener, SearchEngineListener {
    protected EngineModel engineModel;
    /**
     * Raw screen X recorded at ACTION_DOWN.
     */
    private float downX;
    /**
     * The row being swiped, or null when no swipe is in progress. While it is set, touches on
     * every other row are swallowed.
     */
    private View draggedView;
    /**
     * Horizontal movement, in pixels, that must be exceeded before a press becomes a swipe.
     */
    private float touchSlop;

    public SearchEngineMenu(Context context) {
        super(context);
        initModel();
    }

    public SearchEngineMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initModel();
    }

    public SearchEngineMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initModel();
    }

    /**
     * The listener is registered only while attached, so a detached menu is not rebuilt by
     * clearSuggestions.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SearchEngineManager.instance.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SearchEngineManager.instance.removeListener(this);
    }

    private void initModel() {
        this.engineModel = new EngineModel();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            // The key is consumed, so the event is posted only on the key-up.
            EventBus.post(new SuggestionDropdownEvent(ModeConstants.SECOND));
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        selectEngine((SearchEngine) v.getTag());
    }

    @Override
    public void onFinishInflate() {
        // Read from resources as a float pixel dimension.
        this.touchSlop = getResources().getDimension(R.dimen.browser_tab_swipe_treshold_distance);
        super.onFinishInflate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.draggedView == null || this.draggedView == v) {
            if (v.getParent() != null) {
                // Raw X is in screen coordinates, so it is unaffected by the row's own offset
                // while the row moves.
                float x = event.getRawX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.downX = x;
                        v.setPressed(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A swipe starts once the finger moves more than touchSlop in either
                        // direction. The parent is then told not to intercept, so a scrolling
                        // container cannot take over the gesture.
                        if (this.draggedView == null && Math.abs(x - this.downX) > this.touchSlop) {
                            this.draggedView = v;
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (this.draggedView != null) {
                            // The offset equals target left minus current left, where target =
                            // max(0, dx), so the row follows the finger only to the right. For
                            // example, downX 100, x 160 and left 20 give an offset of 40 and a new
                            // left of 60. At x 80 the target clamps to 0.
                            v.offsetLeftAndRight((int) (Math.max(0.0f, x - this.downX) - ((float) v.getLeft())));
                            v.invalidate();
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setPressed(false);
                        // onTouch consumes every event, so the click listener never fires for
                        // these rows, and a tap without a swipe selects the engine here instead.
                        if (this.draggedView == null) {
                            selectEngine((SearchEngine)v.getTag());
                            break;
                        }
                        this.draggedView = null;
                        // Swiping an item past half its width removes the engine.
                        if (((int) (x - this.downX)) > v.getWidth() / 2) {
                            SearchEngineManager manager = SearchEngineManager.instance;
                            SearchEngine tag = (SearchEngine) v.getTag();
                            // Locked engine types, and engines no longer in the list, are not
                            // removed.
                            if (manager.engines.contains(tag) && !tag.type.isLocked()) {
                                // If the removed engine is the stored default, the preference is
                                // deleted; -1 is returned when no default is stored.
                                if (tag.id == manager.prefs.getLong("default_search_engine_long", -1)) {
                                    manager.prefs.edit().remove("default_search_engine_long").apply();
                                }
                                // The current engine is switched to the default before the engine
                                // leaves the list. The removal is then persisted on the executor,
                                // and listeners are notified, which includes this menu while it is
                                // attached.
                                if (tag == manager.currentEngine) {
                                    manager.setCurrentEngine(manager.getDefaultEngine());
                                }
                                manager.engines.remove(tag);
                                manager.executor.execute(new RemoveEngineTask(manager, tag));
                                manager.notifyListeners();
                            }
                            break;
                        }
                        // The swipe ended at or below half the row's width, so the row snaps back
                        // to its original position.
                        resetSwipe(v);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setPressed(false);
                        // A cancelled gesture resets a swipe in progress but never selects or
                        // removes an engine.
                        if (this.draggedView != null) {
                            this.draggedView = null;
                            resetSwipe(v);
                            break;
                        }
                        break;
                }
            }
        } else {
            return true;
        }
        // Every event is consumed.
        return true;
    }

    private static void resetSwipe(View v) {
        // Shifting by minus the current left puts the row's left edge back at 0.
        v.offsetLeftAndRight(0 - v.getLeft());
        v.invalidate();
    }

    private static void selectEngine(SearchEngine engine) {
        // Choosing the engine that is already current does nothing: no analytics event, no
        // dropdown event.
        if (SearchEngineManager.instance.currentEngine != engine) {
            SearchEngine currentEngine = SearchEngineManager.instance.currentEngine;
            // The positions come from indexOf on the manager's list, which gives -1 for an engine
            // not in it.
            AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("search_engine_changed").put("from", HomescreenUtils.getEngineStatsName(currentEngine)).put("from_position", Integer.valueOf(Collections.unmodifiableList(SearchEngineManager.instance.engines).indexOf(currentEngine))).put("to", HomescreenUtils.getEngineStatsName(engine)).put("to_position", Integer.valueOf(Collections.unmodifiableList(SearchEngineManager.instance.engines).indexOf(engine))).build());
            SearchEngineManager.instance.setCurrentEngine(engine);
            EventBus.post(new SuggestionDropdownEvent(ModeConstants.SECOND));
        }
    }

    @Override
    public final void clearSuggestions() {
        List engines = Collections.unmodifiableList(SearchEngineManager.instance.engines);
        ViewGroup menuEngines = (ViewGroup) findViewById(R.id.menu_engines);
        // Rows are rebuilt from scratch on each call, so no old listeners or tags survive.
        menuEngines.removeAllViews();
        Iterator it = engines.iterator();
        while (it.hasNext()) {
            SearchEngine engine = (SearchEngine) it.next();
            View menu = LayoutInflater.from(menuEngines.getContext()).inflate(R.layout.search_engine_menu_item, menuEngines, false);
            StylingTextView iconView = (StylingTextView) menu.findViewById(R.id.search_engine_name);
            iconView.setText(engine.name);
            Drawable iconSelected = null;
            // This one dimension sets the size of both the engine icon and the check mark.
            int searchPageIconSize = menu.getResources().getDimensionPixelSize(R.dimen.recent_search_engines_view_top_padding);
            if (engine == SearchEngineManager.instance.currentEngine) {
                menu.setSelected(true);
                // Only the current engine gets the check mark; every other row passes null in its
                // place.
                iconSelected = DrawableUtils.tintDrawableColor(ResourceDrawables.getDrawable(menu.getContext(), R.drawable.ic_check_mark_24dp), ResourceDrawables.getColor(menu.getContext(), R.color.holo_blue_light));
                iconSelected.setBounds(0, 0, searchPageIconSize, searchPageIconSize);
            } else {
                menu.setSelected(false);
            }
            Drawable icon = engine.getIcon(menu.getContext());
            icon.setBounds(0, 0, searchPageIconSize, searchPageIconSize);
            iconView.setDrawables(icon, iconSelected, false);
            menuEngines.addView(menu);
            menu.setOnClickListener(this);
            // onClick and onTouch read the engine back from this tag.
            menu.setTag(engine);
            if (engine.isUserDefined()) {
                // Only user-defined engines get the swipe handler; other rows respond to clicks
                // only.
                menu.setOnTouchListener(this);
            }
        }
    }
}
