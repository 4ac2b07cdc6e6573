/*
 * Describes a web app from the extras of the intent that launches it. A missing short name or name
 * falls back to a title extra, and a missing URL falls back to the intent's data string. The icon
 * is decoded from Base64 only when first requested, then kept. The no-argument constructor leaves
 * every string null and uses the same default colours and zero modes as the intent fallbacks.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public final class WebappInfo {

    public final String id;

    public final String iconData;

    public final String shortName;

    public final String name;

    public final String url;

    public final long themeColor;

    public final long backgroundColor;

    public final int orientation;

    public final int displayMode;

    private Bitmap icon;

    public WebappInfo() {
        id = null;
        iconData = null;
        shortName = null;
        name = null;
        url = null;
        themeColor = 2147483648L;
        backgroundColor = 2147483648L;
        orientation = 0;
        displayMode = 0;
    }

    public WebappInfo(Intent intent) {
        id = intent.getStringExtra("com.opera.android.webapp.extra_id");
        iconData = intent.getStringExtra("org.opera.browser.webapp_icon");
        backgroundColor = intent.getLongExtra("org.opera.browser.background_color", 2147483648L);
        themeColor = intent.getLongExtra("org.opera.browser.theme_color", 2147483648L);
        orientation = intent.getIntExtra("org.chromium.content_public.common.orientation", 0);
        displayMode = intent.getIntExtra("org.opera.browser.webapp_display_mode", 0);

        String shortNameString = intent.getStringExtra("org.opera.browser.webapp_short_name");
        // Both shortName and name fall back to the title extra, so an intent that carries only a
        // title gives them the same value.
        shortName = shortNameString == null ? intent.getStringExtra("org.opera.browser.webapp_title") : shortNameString;
        String nameString = intent.getStringExtra("org.opera.browser.webapp_name");
        name = nameString == null ? intent.getStringExtra("org.opera.browser.webapp_title") : nameString;
        String urlString = intent.getStringExtra("org.opera.browser.webapp_url");
        url = urlString == null ? intent.getDataString() : urlString;
    }

    public final Bitmap getIcon() {
        // A null or empty iconData returns null. Text that is not valid Base64 makes Base64.decode
        // throw IllegalArgumentException. Bytes that BitmapFactory can't decode give null, which
        // is not kept, so the next call decodes again.
        if (icon == null && !TextUtils.isEmpty(iconData)) {
            byte[] decodedIcon = Base64.decode(iconData, Base64.DEFAULT);
            icon = BitmapFactory.decodeByteArray(decodedIcon, 0, decodedIcon.length);
        }
        return icon;
    }
}
