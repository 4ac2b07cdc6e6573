/*
 * CustomDialog that supplies simple_dialog_body as its layout and keeps the base behavior
 * otherwise.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;

public final class SimpleDialog extends CustomDialog {
    public SimpleDialog(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.simple_dialog_body;
    }
}
