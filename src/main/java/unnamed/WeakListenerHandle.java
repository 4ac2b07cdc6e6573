package unnamed;

import com.opera.android.R;
import java.lang.ref.WeakReference;

/** Holds a weak reference to a {@link Callback2} together with an index. */
public final class WeakListenerHandle {
  public static final int RESOURCE_ID;
  /** A weak reference to the listener. */
  final WeakReference<Callback2> listenerRef;
  public int index;

  static {
    RESOURCE_ID = R.id.wearable_support_interest_handle;
  }

  /** Creates an instance with the specified listener */
  public WeakListenerHandle(int index, Callback2 listener) {
    this.listenerRef = new WeakReference<>(listener);
    this.index = index;
  }

  final boolean matches(Callback2 l) {
    return l != null && listenerRef.get() == l;
  }
}
