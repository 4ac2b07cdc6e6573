package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.opera.android.browser.obml.Platform;

/** Runs the native layer's slices: message 1 pumps the next one. */
public final class SliceHandler extends Handler {
    public SliceHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Platform.pump();
        }
    }
}
