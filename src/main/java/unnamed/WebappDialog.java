package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;

/**
 * The two constructors differ only in the theme passed on.
 */
public final class WebappDialog extends AppCompatDialog {

    public WebappDialog(Context context) {
        super(context, 2131362386);
    }

    public WebappDialog(Context context, byte b) {
        super(context, 2131362387);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dialogWidth = getContext().getResources().getDimensionPixelSize(2131427733);
        // A non-positive dimension falls back to -1, which is MATCH_PARENT, giving full width.
        int width = dialogWidth <= 0 ? -1 : dialogWidth;
        // Height always fills the parent.
        int height = -1;
        getWindow().setLayout(width, height);
    }
}
