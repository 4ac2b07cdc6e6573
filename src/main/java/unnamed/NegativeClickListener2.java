package unnamed;

import android.content.DialogInterface;

final class NegativeClickListener2 implements DialogInterface.OnClickListener {
    final CommentDialog dialog;

    NegativeClickListener2(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
    }
}
