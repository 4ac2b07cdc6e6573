/*
 * Adapts one ResolveInfo from the PackageManager into a ShareTarget, pairing it with the share
 * intent and the store's context to supply an icon, a label, a launch intent and the activity name
 * that keys the targets table.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

final class ResolvedShareTarget implements ShareTarget {
    final ShareTargetStore holder;
    private final Intent intent;
    private final ResolveInfo resolveInfo;

    ResolvedShareTarget(ShareTargetStore holder, Intent intent, ResolveInfo resolveInfo) {
        this.holder = holder;
        this.intent = intent;
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final Drawable getIcon() {
        PackageManager packageManager = this.holder.context.getPackageManager();
        // Loaded through the PackageManager on each call; nothing is cached here.
        return this.resolveInfo.loadIcon(packageManager);
    }

    @Override
    public final CharSequence getLabel() {
        PackageManager packageManager = this.holder.context.getPackageManager();
        return this.resolveInfo.loadLabel(packageManager);
    }

    @Override
    public final Intent getIntent() {
        // Copies the intent so the shared one stays untouched, then makes it explicit so it starts
        // only this activity.
        Intent componentIntent = new Intent(this.intent);
        componentIntent.setClassName(this.resolveInfo.activityInfo.packageName, this.resolveInfo.activityInfo.name);
        return componentIntent;
    }

    @Override
    public final String getActivityName() {
        return this.resolveInfo.activityInfo.name;
    }
}
