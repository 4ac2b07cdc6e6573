package com.opera.android.op;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native tab switcher renderer behind TabSelectorRenderer (its natives in ShadowOpJNI). It draws
 * nothing; it keeps the tabs it is given, in the order given, and answers touches with the calls into Java the native
 * renderer makes.
 * Places: the tabs of the mode shown (regular, or private) share the surface in equal bands from top to bottom, each
 * the full width: of n tabs the i-th (from 0) spans y from i*h/n to (i+1)*h/n of a surface h high.
 * A touch that goes down and up on one tab, moving sideways less than a third of the width, picks it
 * (doSetActiveTab); one that moves sideways more closes the tab it went down on (doRemoveTab). The hide animation
 * ends at once (doZoomedIn). An active tab of the other mode brings its mode, which is said (doSetPrivateMode).
 */
final class TabRendererStandIn {
    private final List<Integer> ids = new ArrayList<>();
    private final List<Integer> privateIds = new ArrayList<>();
    private boolean privateMode;
    private int width, height;
    private float downX, downY;

    void add(int id, boolean isPrivate, int after) {
        ids.remove((Integer) id);
        privateIds.remove((Integer) id);
        ids.add(ids.indexOf(after) + 1, id);
        if (isPrivate) {
            privateIds.add(id);
        }
    }

    void remove(int id) {
        ids.remove((Integer) id);
        privateIds.remove((Integer) id);
    }

    void setPrivateMode(boolean privateMode) {
        this.privateMode = privateMode;
    }

    void setActive(TabSelectorRenderer self, int id) {
        if (ids.contains(id) && privateIds.contains(id) != privateMode) {
            privateMode = !privateMode;
            OpJNI.SwigDirector_TabSelectorRenderer_doSetPrivateMode(self, privateMode);
        }
    }

    void setSurface(int width, int height) {
        this.width = width;
        this.height = height;
    }

    void hide(TabSelectorRenderer self) {
        OpJNI.SwigDirector_TabSelectorRenderer_doZoomedIn(self);
    }

    void touch(TabSelectorRenderer self, int action, float x, float y) {
        if (action == 0) { // ACTION_DOWN
            downX = x;
            downY = y;
        } else if (action == 1) { // ACTION_UP
            Integer tab = tabAt(downY);
            if (tab == null) {
                return;
            }
            if (Math.abs(x - downX) > width / 3f) {
                OpJNI.SwigDirector_TabSelectorRenderer_doRemoveTab(self, tab);
            } else if (tab.equals(tabAt(y))) {
                OpJNI.SwigDirector_TabSelectorRenderer_doSetActiveTab(self, tab);
            }
        }
    }

    private Integer tabAt(float y) {
        List<Integer> shown = new ArrayList<>();
        for (Integer id : ids) {
            if (privateIds.contains(id) == privateMode) {
                shown.add(id);
            }
        }
        int i = height <= 0 || y < 0 ? -1 : (int) (y * shown.size() / height);
        return i >= 0 && i < shown.size() ? shown.get(i) : null;
    }
}
