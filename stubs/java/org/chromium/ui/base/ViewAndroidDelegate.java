// Stand-in for the web engine's org.chromium.ui.base.ViewAndroidDelegate: holds the container view.
package org.chromium.ui.base;

import android.view.ViewGroup;

/**
 * Wraps the container view passed to createBasicDelegate and keeps nothing else.
 */
public class ViewAndroidDelegate {
    private final ViewGroup containerView;

    private ViewAndroidDelegate(ViewGroup containerView) {
        this.containerView = containerView;
    }

    public static ViewAndroidDelegate createBasicDelegate(ViewGroup containerView) {
        return new ViewAndroidDelegate(containerView);
    }

    public ViewGroup getContainerView() {
        return containerView;
    }
}
