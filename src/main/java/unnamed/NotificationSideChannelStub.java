package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for the notification side channel; subclasses supply notify, cancel and cancelAll.
 */
public abstract class NotificationSideChannelStub extends Binder implements INotificationService {
    /**
     * A null binder gives null. A binder in the same process returns its local object directly;
     * any other is wrapped in a proxy.
     */
    public static INotificationService asInterface(IBinder binder) {
        INotificationService inotificationsidechannel;
        if (binder != null) {
            IInterface iinterface = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            if (iinterface != null && iinterface instanceof INotificationService) {
                inotificationsidechannel = (INotificationService) iinterface;
            } else
                inotificationsidechannel = new NotificationSideChannelProxy(binder);
        } else
            inotificationsidechannel = null;
        return inotificationsidechannel;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1) throws RemoteException {
        boolean flag;
        switch (i) {
            // Codes not handled here go to Binder's default handling.
            default:
                flag = super.onTransact(i, parcel, parcel1, i1);
                break;

            // Descriptor query: replies with the interface name so a caller can check what it is
            // bound to.
            case 1598968902:
                parcel1.writeString("android.support.v4.app.INotificationSideChannel");
                flag = true;
                break;

            case 1:
                // Each call checks the interface token before reading anything. Fields must be
                // read in exactly the order the proxy wrote them.
                parcel.enforceInterface("android.support.v4.app.INotificationSideChannel");
                String s = parcel.readString();
                int j = parcel.readInt();
                String s1 = parcel.readString();
                Notification notification;
                // A nonzero int means a Notification follows; zero means the sender passed null.
                if (parcel.readInt() != 0)
                    notification = Notification.CREATOR.createFromParcel(parcel);
                else
                    notification = null;
                notify(s, j, s1, notification);
                flag = true;
                break;

            case 2:
                parcel.enforceInterface("android.support.v4.app.INotificationSideChannel");
                String s2 = parcel.readString();
                int k = parcel.readInt();
                String s3 = parcel.readString();
                cancel(s2, k, s3);
                flag = true;
                break;

            case 3:
                parcel.enforceInterface("android.support.v4.app.INotificationSideChannel");
                cancelAll(parcel.readString());
                flag = true;
                break;
        }
        return flag;
    }
}
