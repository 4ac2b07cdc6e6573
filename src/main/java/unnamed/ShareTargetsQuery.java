/*
 * Builds the ordered list of share targets for an intent: the activities that the PackageManager
 * says can handle it, with those recorded in the targets table placed first by descending priority
 * and the rest following in PackageManager order. It returns a List of ResolvedShareTarget, each
 * holding the store and the intent.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

final class ShareTargetsQuery implements Callable {
    final ShareTargetComponents components;
    final Intent intent;

    ShareTargetsQuery(ShareTargetComponents components, Intent intent) {
        this.components = components;
        this.intent = intent;
    }

    @Override
    public final Object call() throws Exception {
        ShareTargetStore storage = this.components.storage;
        Intent intent = this.intent;

        List<ResolveInfo> resolves = storage.context.getPackageManager().queryIntentActivities(intent, 0);

        Map<String, ResolveInfo> resolveMap = new HashMap<>();
        for (ResolveInfo resolve : resolves) {
            // Keyed by activity name, the value stored in the targets table; a later ResolveInfo
            // with the same name replaces an earlier one.
            resolveMap.put(resolve.activityInfo.name, resolve);
        }

        // Tracks the ResolveInfo objects already added, so the second pass adds each one only
        // once.
        Set<ResolveInfo> fresh = new HashSet<>();
        List<ShareTarget> targets = new ArrayList<>();

        // Previously used targets come first, ordered by their stored priority.
        SQLiteDatabase database = storage.database.getDatabase();
        Cursor cursor = database.query("targets", new String[]{"target"}, null, null, null, null, "priority DESC");
        int columnIndex = cursor.getColumnIndex("target");
        if (cursor.moveToFirst()) {
            do {
                // Caps the list at Integer.MAX_VALUE entries.
                if (targets.size() >= 2147483647) {
                    break;
                }

                ResolveInfo resolveInfo = resolveMap.get(cursor.getString(columnIndex));
                // A stored name with no matching activity for this intent is skipped.
                if (resolveInfo != null) {
                    targets.add(new ResolvedShareTarget(storage, intent, resolveInfo));
                    fresh.add(resolveInfo);
                }
                // moveToFirst has already shown the cursor is not empty, so the do-while checks
                // isAfterLast only after each step.
                cursor.moveToNext();
            } while (!cursor.isAfterLast());
        }
        cursor.close();

        // The second pass appends every remaining activity; with an empty table this is the whole
        // PackageManager list in its original order.
        for (ResolveInfo resolveInfo : resolves) {
            if (targets.size() >= 2147483647) {
                break;
            }

            if (!fresh.contains(resolveInfo)) {
                targets.add(new ResolvedShareTarget(storage, intent, resolveInfo));
                fresh.add(resolveInfo);
            }
        }

        return targets;
    }
}
