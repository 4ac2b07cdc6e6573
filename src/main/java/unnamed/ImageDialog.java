/*
 * A CustomDialog built on an image-dialog theme that can take its layout from the theme and shows
 * imageRes in its image view after creation. The theme is resolved from the imageDialogLayout
 * attribute, and the layout from the dialogLayout attribute of that themed context.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageDialog extends CustomDialog {
    protected int imageRes;
    /**
     * Resolved at construction from the dialog's own context; 0 makes getLayoutResId fall back to
     * the superclass layout.
     */
    private final int dialogLayoutRes = AppInfo.resolveAttribute(getContext(), android.R.attr.dialogLayout, 0);

    public ImageDialog(Context context) {
        // The theme passed to CustomDialog is resolved from imageDialogLayout, with the image
        // dialog overlay style given as the default.
        super(context, AppInfo.resolveAttribute(context, R.attr.imageDialogLayout, R.style.ThemeOverlay_Opera_Dialog_Image));
    }

    @Override
    protected final int getLayoutResId() {
        return dialogLayoutRes != 0 ? dialogLayoutRes : super.getLayoutResId();
    }

    public final CircleImageView attachContent() {
        return (CircleImageView) findViewById(R.id.image);
    }

    protected final void applyContentPadding() {
        ImageView imageView = attachContent();
        // Nothing is set when the layout has no view with the image id or imageRes is still 0, so
        // imageRes must be set before onCreate for the image to show.
        if (imageView != null && imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the image view is found by id and must already exist
        // in the dialog.
        applyContentPadding();
    }
}
