/*
 * Gives fragments an activity, context and main-thread handler, and keeps a table of loader
 * managers keyed by a string id. getLoader creates that table on demand and either returns an
 * existing manager, rebinding it to this host, or makes one when asked to. destroyLoader and
 * retainLoaderManagers both tear down managers whose retaining flag is off and drop them from the
 * table. Most other methods are defaults that refuse, return fixed values or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.PrintWriter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentContainer;
import android.support.v4.app.LoaderManager;

public abstract class FragmentHost<E> extends FragmentContainer {
    public final Activity activity;
    public final Context context;
    /**
     * Owned by the host and created with it, so it exists before any fragment is attached.
     */
    final FragmentManagerImpl fragmentManager = new FragmentManagerImpl();
    public boolean retainLoaders;
    final Handler handler;
    IndexedMap<String, LoaderManager> loaders;
    LoaderManagerImpl loaderManager;
    boolean created;
    boolean started;
    final int windowAnimations;

    private FragmentHost(Activity activity, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.windowAnimations = 0;
    }

    FragmentHost(FragmentActivity activity) {
        // The activity serves as both activity and context, and its handler is shared.
        this(activity, activity, activity.mHandler);
    }

    public void dump(String prefix, PrintWriter writer, String[] strArr) {
    }

    public LayoutInflater getLayoutInflater() {
        // Inflater comes from the stored context's system service, so inflated views use that
        // context.
        return (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public void onStartLoaders() {
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // -1 means no result is wanted; any other code cannot be delivered by this host and
        // throws.
        if (requestCode != -1) {
            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
        }
        this.context.startActivity(intent);
    }

    public void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
    }

    public boolean isLoaderRetained(String who) {
        return false;
    }

    public boolean isRetainEnabled() {
        return true;
    }

    public int getWindowAnimations() {
        return this.windowAnimations;
    }

    @Override
    public View onFindViewById(int id) {
        return null;
    }

    @Override
    public boolean onHasView() {
        return true;
    }

    public boolean isStateSaveAllowed() {
        return true;
    }

    final void destroyLoader(String who) {
        if (this.loaders != null) {
            LoaderManagerImpl lm = (LoaderManagerImpl) this.loaders.get(who);
            // A retaining manager is left untouched and stays in the table.
            if (lm != null && !lm.retaining) {
                lm.doDestroy();
                this.loaders.remove(who);
            }
        }
    }

    void onAttachFragment(Fragment fragment) {
    }

    public abstract E getHost();

    /**
     * With create false and no entry for who, this returns null and adds nothing.
     */
    public final LoaderManagerImpl getLoader(String who, boolean started, boolean create) {
        LoaderManagerImpl lm;
        if (this.loaders == null) {
            // The table is made lazily, so it stays null until the first lookup.
            this.loaders = new IndexedMap<>();
        }
        lm = (LoaderManagerImpl) this.loaders.get(who);
        if (lm == null) {
            if (create) {
                lm = new LoaderManagerImpl(who, this, started);
                this.loaders.put(who, lm);
            }
        } else {
            // An existing manager is pointed back at this host before it is returned.
            lm.host = this;
        }
        return lm;
    }

    // Destroys loaders that are not retained; returns the map only if any loader is kept
    final IndexedMap<String, LoaderManager> retainLoaderManagers() {
        int num = 0;
        if (this.loaders != null) {
            int i;
            int count = this.loaders.size();
            // Managers are copied out first because removing entries while walking the table by
            // index would shift later indexes.
            LoaderManagerImpl[] loaders = new LoaderManagerImpl[count];
            for (i = count - 1; i >= 0; i--) {
                loaders[i] = (LoaderManagerImpl) this.loaders.valueAt(i);
            }
            i = 0;
            while (i < count) {
                LoaderManagerImpl loader = loaders[i];
                if (loader.retaining) {
                    // Flag only; any single retaining manager makes the table worth returning.
                    num = 1;
                } else {
                    loader.doDestroy();
                    this.loaders.remove(loader.id);
                }
                i++;
            }
        }
        // With two managers, one retaining, the other is destroyed and the one-entry table is
        // returned; with none retaining, the emptied table stays but null is returned.
        return num != 0 ? this.loaders : null;
    }
}
