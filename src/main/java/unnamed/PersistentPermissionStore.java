/*
 * A disk-backed PermissionManager whose contents change only through load, replaceAll and clear;
 * the per-entry update and reset methods throw UnsupportedOperationException. replaceAll and clear
 * change permissionsByOrigin while holding lock, then call onChanged, which copies the map and
 * queues a SaveTask. load reads permissions.bin into a map that is still null and seeds defaults
 * when the file is missing.
 */
package unnamed;

import android.util.Log;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class PersistentPermissionStore extends PermissionManager
{
    /**
     * With a single worker thread, saves never overlap and run in the order they were queued.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    PersistentPermissionStore()
    {
        super(null);
    }

    final void replaceAll(Set<String> geoGranted, Set<String> geoDenied, Set<String> mediaGranted, Set<String> mediaDenied)
    {
        synchronized (this.lock)
        {
            // Existing entries are discarded, not merged: afterwards the map holds only what the
            // four sets contain.
            this.permissionsByOrigin = new HashMap();

            PermissionType geo;
            Iterator iter;
            String origin;
            // putStatus sits in the loop's update clause, so it runs after the body has set origin
            // and the type for the current element.
            for (iter = geoGranted.iterator(); iter.hasNext(); this.putStatus(origin, geo, PermissionStatus.GRANTED))
            {
                origin = (String)iter.next();
                geo = PermissionType.GEOLOCATION;
            }

            // Denied loops run after granted ones, so an origin in both geoGranted and geoDenied
            // ends up DENIED; the same holds for the two media sets.
            for (iter = geoDenied.iterator(); iter.hasNext(); this.putStatus(origin, geo, PermissionStatus.DENIED))
            {
                origin = (String)iter.next();
                geo = PermissionType.GEOLOCATION;
            }

            for (iter = mediaGranted.iterator(); iter.hasNext(); this.putStatus(origin, geo, PermissionStatus.GRANTED))
            {
                origin = (String)iter.next();
                geo = PermissionType.AUDIO_CAPTURE;
                // A media origin gets the same status for both kinds of capture: VIDEO_CAPTURE
                // here and AUDIO_CAPTURE in the update clause.
                this.putStatus(origin, PermissionType.VIDEO_CAPTURE, PermissionStatus.GRANTED);
            }

            for (iter = mediaDenied.iterator(); iter.hasNext(); this.putStatus(origin, geo, PermissionStatus.DENIED))
            {
                origin = (String)iter.next();
                geo = PermissionType.AUDIO_CAPTURE;
                this.putStatus(origin, PermissionType.VIDEO_CAPTURE, PermissionStatus.DENIED);
            }

            this.onChanged();
        }
    }

    private void putStatus(String origin, PermissionType permissionType, PermissionStatus statusType)
    {
        PermissionMap permissions = this.permissionsByOrigin.get(origin);
        if (permissions == null) {
            permissions = new PermissionMap();
            this.permissionsByOrigin.put(origin, permissions);
        }

        permissions.setStatus(permissionType, statusType);
    }

    @Override
    public final void updateStatus(String origin, PermissionType permissionType, PermissionStatus status, boolean invokeCallback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void resetPermission(String origin, PermissionType permissionType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void resetOrigin(String origin) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        synchronized(this.lock) {
            // Calling onChanged after clearing queues an empty map to be saved.
            super.clear();
            this.onChanged();
        }
    }

    final void load() {
        synchronized(this.lock) {
            // Reading is skipped when the map already exists, whether it came from an earlier load
            // or from replaceAll.
            if (this.permissionsByOrigin == null) {
                this.permissionsByOrigin = new HashMap();
                BufferedInputStream raw = null;
                try {
                    raw = new BufferedInputStream(AppServices.getContext().openFileInput("permissions.bin"));
                    ObjectInputStream input = new ObjectInputStream(raw);
                    // A header other than 1 leaves the map empty. Each stored origin is a string
                    // followed by one PermissionMap record.
                    if (input.readInt() == 1) {
                        int origins = input.readInt();

                        for(int originIdx = 0; originIdx < origins; ++originIdx) {
                            String origin = (String)input.readObject();
                            PermissionMap permissions = PermissionMap.read(input);
                            this.permissionsByOrigin.put(origin, permissions);
                        }
                    }

                    input.close();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                } catch (FileNotFoundException e) {
                    // Nothing saved yet: start with notifications granted for these origins.
                    PermissionMap permissions = new PermissionMap();
                    permissions.setStatus(PermissionType.NOTIFICATIONS, PermissionStatus.GRANTED);
                    // Each origin gets its own copy of the seeded map, so a later change to one
                    // does not affect the other.
                    this.permissionsByOrigin.put("https://m.facebook.com/", new PermissionMap(permissions));
                    this.permissionsByOrigin.put("https://www.facebook.com/", new PermissionMap(permissions));
                } catch (IOException e) {
                    // Other read failures are only logged; origins read before the failure stay in
                    // the map.
                    Log.e("PersistentManager", "load", e);
                } finally {
                    AppInfo.closeQuietly(raw);
                }

            }
        }
    }

    @Override
    protected final void onChanged()
    {
        // Only the origin map is copied, so later puts or removals do not alter the queued save;
        // the PermissionMap values are shared with it.
        HashMap<String, PermissionMap> snapshot = new HashMap<>(this.permissionsByOrigin);
        executor.submit(new SaveTask(this, snapshot));
    }
}
