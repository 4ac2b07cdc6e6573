package com.opera.android.webapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import unnamed.WebappSlotRegistry;
import unnamed.WebappInfo;
import unnamed.ColorUtils;

public class WebappLauncherActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        WebappInfo webappInfo = new WebappInfo(getIntent());
        // An unparsable intent still calls super.onCreate, which Android requires before
        // finishing, but passes null so no saved state is restored.
        if (webappInfo.id == null || webappInfo.url == null) {
            Log.e("WebappLauncherActivity", "Failed to parse new Intent: " + getIntent());
            super.onCreate(null);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);

        String name = WebappActivity.class.getName();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // For example, slot 3 yields com.opera.android.webapps.WebappActivity3.
            name = name + String.valueOf(WebappSlotRegistry.getInstance(getBaseContext()).getSlot(webappInfo.id));
        }

        Intent launchIntent = new Intent();
        launchIntent.putExtra("com.opera.android.webapp.extra_id", webappInfo.id);
        launchIntent.putExtra("org.opera.browser.webapp_url", webappInfo.url);
        launchIntent.putExtra("org.opera.browser.webapp_icon", webappInfo.iconData);
        launchIntent.putExtra("org.opera.browser.webapp_short_name", webappInfo.shortName);
        launchIntent.putExtra("org.opera.browser.webapp_name", webappInfo.name);
        launchIntent.putExtra("org.chromium.content_public.common.orientation", webappInfo.orientation);
        launchIntent.putExtra("org.opera.browser.webapp_display_mode", webappInfo.displayMode);
        launchIntent.putExtra("org.opera.browser.theme_color", webappInfo.themeColor);
        launchIntent.putExtra("org.opera.browser.background_color", webappInfo.backgroundColor);
        launchIntent.putExtra("org.opera.browser.webapp_source", "com.opera.browser.WEBAPP");
        launchIntent.setPackage(getBaseContext().getPackageName());
        launchIntent.setClassName(this, name);
        ColorUtils.prepareLaunch();
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        launchIntent.setAction(Intent.ACTION_VIEW);
        // The per-id data URI makes intents for different web apps unequal, so each one gets its
        // own document task rather than reusing another's.
        launchIntent.setData(Uri.parse("webapp://" + webappInfo.id));

        startActivity(launchIntent);

        finish();
    }
}
