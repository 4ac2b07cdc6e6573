/*
 * Lets the support fragment machinery run inside a FragmentActivity by forwarding each host
 * callback to that activity. The callbacks cover dumping state, starting activities and permission
 * requests for a fragment, finding views, reporting fragment attachment, and supplying a layout
 * inflater, window animations and the activity itself. The methods that read the activity's window
 * return a fallback when the window is null.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.PrintWriter;
import android.support.v4.app.FragmentHostCallback;
import android.support.v4.app.FragmentActivity;

/**
 * Adapts a FragmentActivity to the fragment host callbacks.
 */
final class FragmentHostAdapter extends FragmentHostCallback {

    /**
     * The hosting activity that every callback delegates to; it is also passed to the superclass
     * constructor.
     */
    final FragmentActivity activity2;

    public FragmentHostAdapter(FragmentActivity activity) {
        super(activity);
        activity2 = activity;
    }

    @Override
    public final void a(String prefix, PrintWriter writer, String[] args) {
        // The file descriptor argument of dump is passed as null.
        activity2.dump(prefix, null, writer, args);
    }

    @Override
    public final boolean b() {
        // Returns false once the activity is finishing.
        return !activity2.isFinishing();
    }

    @Override
    public final LayoutInflater c() {
        // The inflater is cloned with the activity as its context, so fragment views inflate
        // against that activity.
        return activity2.getLayoutInflater().cloneInContext(activity2);
    }

    @Override
    public final void d() {
        activity2.supportInvalidateOptionsMenu();
    }

    @Override
    public final Object g() {
        return activity2;
    }

    @Override
    public final void a(Fragment fragment, Intent intent, int requestCode,
            Bundle options) {
        activity2.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public final void a(Fragment fragment, String[] permissions,
            int request) {
        activity2.requestPermissionsFromFragment(fragment, permissions, request);
    }

    @Override
    public final boolean a(String text) {
        // Delegates to em.a with the activity and returns its result unchanged.
        return em.a(activity2, text);
    }

    @Override
    public final boolean e() {
        return activity2.getWindow() != null;
    }

    @Override
    public final int f() {
        Window window = activity2.getWindow();
        // Returns 0 when there is no window, and otherwise the window's animation style.
        return window == null ? 0 : window.getAttributes().windowAnimations;
    }

    @Override
    public final void a(Fragment fragment) {
        activity2.onAttachFragment(fragment);
    }

    @Override
    public final View a(int id) {
        return activity2.findViewById(id);
    }

    @Override
    public final boolean a() {
        Window window = activity2.getWindow();
        // True only when the activity has a window whose decor view already exists; peekDecorView
        // does not create one.
        return window != null && window.peekDecorView() != null;
    }
}
