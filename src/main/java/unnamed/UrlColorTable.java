package unnamed;

import android.content.Context;

import com.opera.android.op.GURL;
import com.opera.android.op.OpURLColorTable;

import java.io.IOException;
import java.io.InputStream;

/**
 * {@link OpURLColorTable} implementation with pruned color table and a fix
 * for foreground/background colors.
 */
public final class UrlColorTable extends OpURLColorTable {
    /**
     * Shared table built once, when the class is first loaded.
     */
    private static final UrlColorTable INSTANCE;

    static {
        Context context = AppServices.getContext();
        byte[] bytes;
        InputStream in = null;

        try {
            in = context.getAssets().open("lut_pruned.bin");
            bytes = new byte[in.available()];
            in.read(bytes);
        } catch (IOException e) {
            // An unreadable asset leaves a zero-length table instead of failing class
            // initialization.
            bytes = new byte[0];
        } finally {
            AppInfo.closeQuietly(in);
        }

        INSTANCE = new UrlColorTable(bytes, bytes.length);
    }

    /**
     * Get singleton instance of this class.
     */
    public static UrlColorTable getInstance() {
        return INSTANCE;
    }

    private UrlColorTable(byte[] bytes, int length) {
        super(bytes, length);
    }

    /** {@inheritDoc} */
    @Override
    public final OpURLColorTable.ColorResult LookupColorForUrl(GURL gurl) {
        OpURLColorTable.ColorResult res = super.LookupColorForUrl(gurl);

        // Without a background color, the foreground color is used as background
        int bg = (int) res.getBackground_color();
        int fg = (int) res.getForeground_color();

        // When bg is -1, the original foreground becomes the background and the foreground becomes
        // -1. Otherwise this swap and the crossed setters cancel out, so both colors are written
        // back unchanged.
        if (bg != -1) {
            int tmp = fg;
            fg = bg;
            bg = tmp;
        }
        res.setBackground_color(fg);
        res.setForeground_color(bg);

        return res;
    }
}
