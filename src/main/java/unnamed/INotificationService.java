/*
 * Binder interface for posting and cancelling notifications by owner, numeric id and tag; every
 * call may throw RemoteException.
 */
package unnamed;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

public interface INotificationService extends IInterface {
    void cancel(String owner, int id, String tag) throws RemoteException;

    void cancelAll(String owner) throws RemoteException;

    void notify(String owner, int id, String tag, Notification notification) throws RemoteException;
}
