/*
 * Adapts native permission calls to a PermissionManager. It unpacks the native type vector,
 * cancels pending requests and registers or removes status-change subscriptions in the manager's
 * two subscription maps. Each subscription is indexed both by its id and by its origin-plus-type
 * key, and the two maps are kept in step on subscribe and unsubscribe.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.NativePermissionBridge;
import com.opera.android.op.PermissionCallback;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.op.PermissionTypeVector;

import java.util.ArrayList;

public final class PermissionBridge extends NativePermissionBridge {
    PermissionManager manager;

    PermissionBridge(PermissionManager permissionManager) {
        this.manager = permissionManager;
    }

    @Override
    public final int RequestPermissions(Object tab, PermissionTypeVector types, String origin, String topOrigin, PermissionCallback callback) {
        // The array is sized from the vector's size() and filled in the collection's order, so the
        // returned statuses line up with the requested types.
        PermissionType[] typeArray = types.getCollection().toArray(new PermissionType[((int) types.size())]);
        // Returns -1 when every type was answered at once, otherwise the id of the registered
        // request.
        return this.manager.requestPermissions((ChromiumTab) tab, typeArray, origin, topOrigin, callback);
    }

    @Override
    public final void CancelPermissionRequest(int requestId) {
        // An unknown or already completed id finds nothing and is ignored.
        PermissionRequest request = this.manager.pendingRequests.get(requestId);
        if (request != null) {
            JsDialogHost dialogHost = request.tab.containerView.getDialogHost();
            if (dialogHost != null) {
                dialogHost.cancel();
            }
            // With the callback cleared, a later complete() on this request sends no answer. The
            // request is still removed from the pending map.
            request.callback = null;
            request.manager.removeRequest(request.requestId);
        }
    }

    @Override
    public final PermissionStatus GetPermissionStatus(PermissionType permissionType, String origin) {
        // A GRANTED result is checked again against the OS through getStatus.
        return this.manager.getStatus(permissionType, origin);
    }

    @Override
    public final void ResetPermission(PermissionType permissionType, String origin) {
        this.manager.resetPermission(origin, permissionType);
    }

    @Override
    public final int SubscribePermissionStatusChange(PermissionType permissionType, String origin, PermissionCallback callback) {
        PermissionManager manager = this.manager;
        // The counter is static, so subscription ids are unique across all managers.
        int subscriptionId = PermissionManager.nextSubscriptionId;
        PermissionManager.nextSubscriptionId = subscriptionId + 1;
        PermissionSubscription subscription = new PermissionSubscription(origin, permissionType, callback);
        manager.subscriptions.put(subscriptionId, subscription);
        // Subscriptions with the same origin and type share one list, which notifySubscribers
        // reads by the same key.
        ArrayList<PermissionSubscription> list = manager.subscriptionsByKey.get(subscription.key());
        if (list == null) {
            list = new ArrayList<>();
            manager.subscriptionsByKey.put(subscription.key(), list);
        }
        list.add(subscription);
        return subscriptionId;
    }

    @Override
    public final void UnsubscribePermissionStatusChange(int subscriptionId) {
        PermissionManager manager = this.manager;
        PermissionSubscription subscription = manager.subscriptions.get(subscriptionId);
        if (subscription != null) {
            manager.subscriptions.remove(Integer.valueOf(subscriptionId));
            ArrayList<PermissionSubscription> list = manager.subscriptionsByKey.get(subscription.key());
            if (list != null) {
                list.remove(subscription);
                // An empty list is dropped, so the key map holds only keys that still have
                // subscribers.
                if (list.isEmpty()) {
                    manager.subscriptionsByKey.remove(subscription.key());
                }
            }
        }
    }
}
