/*
 * Each method obtains a parcel, writes the interface token and then its arguments, and sends one
 * transaction code: 1 for notify, 2 for cancel, 3 for cancelAll. The parcel is recycled in
 * finally, so it is returned even when transact throws. The proxy holds only the remote binder and
 * hands it back from asBinder.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of the notification side channel in another process: each call is written to a
 * parcel in the order NotificationSideChannelStub reads it, and sent one way (no reply).
 */
final class NotificationSideChannelProxy implements INotificationService {
    /**
     * Written first in every parcel so the receiving side can check that the parcel is meant for
     * this interface.
     */
    private static final String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";

    private final IBinder remote;

    NotificationSideChannelProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void notify(String owner, int id, String tag, Notification notification) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(owner);
            data.writeInt(id);
            data.writeString(tag);
            // A leading int flag tells the reader whether a notification follows: 1 means it was
            // written next, and 0 means null, since a null notification cannot write itself.
            if (notification != null) {
                data.writeInt(1);
                notification.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // No reply parcel is passed, because with FLAG_ONEWAY transact returns without waiting
            // for the other process.
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void cancel(String owner, int id, String tag) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(owner);
            data.writeInt(id);
            data.writeString(tag);
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void cancelAll(String owner) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(owner);
            remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
