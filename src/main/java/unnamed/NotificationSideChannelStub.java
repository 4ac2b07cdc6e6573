/*
 * Server side of a Binder interface for notification requests. asInterface turns an IBinder into
 * an INotificationService. onTransact unmarshals incoming calls and dispatches them to notify,
 * cancel and cancelAll, which subclasses supply. Every call checks the interface descriptor string
 * with enforceInterface, so callers must write that same descriptor.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NotificationSideChannelStub extends Binder implements INotificationService {
    public static INotificationService asInterface(IBinder binder) {
        INotificationService inotificationsidechannel;
        // A null binder gives null. A binder in this process returns its local object from
        // queryLocalInterface, and that object is used directly; any other binder is wrapped in a
        // NotificationSideChannelProxy.
        if (binder != null) {
            IInterface iInterface = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            if (iInterface != null && iInterface instanceof INotificationService) {
                inotificationsidechannel = (INotificationService) iInterface;
            } else
                inotificationsidechannel = new NotificationSideChannelProxy(binder);
        } else
            inotificationsidechannel = null;
        return inotificationsidechannel;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch (code) {
            default:
                // Codes not listed fall through to Binder's own onTransact.
                handled = super.onTransact(code, data, reply, flags);
                break;

            // INTERFACE_TRANSACTION asks which interface this binder serves, and the reply is the
            // descriptor string.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("android.support.v4.app.INotificationSideChannel");
                handled = true;
                break;

            // Notify reads its arguments in this order: owner string, id int, tag string, then an
            // int flag. A nonzero flag means a parceled Notification follows; zero means null.
            case 1:
                data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                String notifyOwner = data.readString();
                int notifyId = data.readInt();
                String notifyTag = data.readString();
                Notification notification;
                if (data.readInt() != 0)
                    notification = Notification.CREATOR.createFromParcel(data);
                else
                    notification = null;
                notify(notifyOwner, notifyId, notifyTag, notification);
                handled = true;
                break;

            // Cancel reads owner, id and tag in the same order as notify, with no notification.
            case 2:
                data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                String cancelOwner = data.readString();
                int cancelId = data.readInt();
                String cancelTag = data.readString();
                cancel(cancelOwner, cancelId, cancelTag);
                handled = true;
                break;

            // Cancel-all reads only the owner string.
            case 3:
                data.enforceInterface("android.support.v4.app.INotificationSideChannel");
                cancelAll(data.readString());
                handled = true;
                break;
        }
        return handled;
    }
}
