/*
 * Dialog whose theme is chosen by the constructor used. On creation it sizes its window to full
 * height, with the width taken from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.ViewGroup;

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
        // A non-positive dimension falls back to MATCH_PARENT, giving full width.
        int width = dialogWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogWidth;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setLayout(width, height);
    }
}
