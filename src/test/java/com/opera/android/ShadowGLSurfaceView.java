package com.opera.android;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host glue (a Robolectric shadow, registered in robolectric.properties): the device's part of a GLSurfaceView's
 * frames, with no EGL (Robolectric's surface holder reports no surface, so no frame would ever come). The main looper
 * stands for the GL thread: queued events run there in order, and a render request (each 16 ms while the render mode
 * is continuous) draws a frame: the renderer is told of its surface (created once, then the view's size whenever it
 * changed) and draws, given no GL objects.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;
    private final Handler glThread = new Handler(Looper.getMainLooper());
    private GLSurfaceView.Renderer renderer;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private int width = -1, height = -1;
    private boolean framePending;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        requestRender(); // the first frame, as the GL thread draws once its surface is there
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        glThread.post(event);
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        requestRender();
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }

    @Implementation
    protected void requestRender() {
        if (!framePending) {
            framePending = true;
            glThread.post(this::frame);
        }
    }

    private void frame() {
        framePending = false;
        if (width < 0) {
            renderer.onSurfaceCreated(null, null);
        }
        if (width != view.getWidth() || height != view.getHeight()) {
            width = view.getWidth();
            height = view.getHeight();
            renderer.onSurfaceChanged(null, width, height);
        }
        renderer.onDrawFrame(null);
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY && !framePending) {
            framePending = true;
            glThread.postDelayed(this::frame, 16);
        }
    }
}
