/*
 * Plain holder for an ellipsize mode, a maximum width and a maximum line count; both constructors
 * leave the fields at null and zero.
 */
package unnamed;

import android.text.TextUtils;

public final class TextEllipsizeConfig {

    public TextUtils.TruncateAt ellipsize;

    public int maxWidth;

    public int maxLines;

    private TextEllipsizeConfig() {

    }

    public TextEllipsizeConfig(byte b) {
        this();
    }
}
