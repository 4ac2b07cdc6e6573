/*
 * Shows a single web page in its own activity, with a toolbar whose up arrow closes it. onCreate
 * builds the web contents and a render view that hosts its container view. onStart checks the
 * launching VIEW intent and loads its http or https URL, finishing the activity on any failure,
 * and onDestroy tears both objects down. Back walks the page history before leaving.
 */
package com.opera.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.opera.android.browser.WebContentsFactory;
import com.opera.android.browser.WebContentsWrapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.chromium.components.url_formatter.UrlFormatter;
import org.chromium.content.browser.ContentViewRenderView;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.NavigationController;

import unnamed.BaseActivity;

public class FullscreenWebActivity extends BaseActivity {
    /**
     * Exact, case-sensitive scheme names a URI must carry; anything else, such as file or content,
     * finishes the activity.
     */
    private static final Set<String> allowedSchemes = new HashSet(Arrays.asList(new String[]{"http", "https"}));
    protected WebContentsWrapper webContents;
    private ContentViewRenderView renderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_web);
        // The render view is wired to the web contents' view core and then hosts its container
        // view, so webContents must be initialised first.
        this.webContents = new WebContentsWrapper(this.windowHelper, WebContentsFactory.create());
        this.webContents.initializeView();
        this.renderView = new ContentViewRenderView(this);
        this.renderView.onNativeLibraryLoaded(this.windowHelper);
        this.renderView.setContentViewCore(this.webContents.contentViewCore);
        this.renderView.addView(this.webContents.contentViewCore.containerView);
        ((LinearLayout) findViewById(R.id.containing_layout)).addView(this.renderView);
        // The layout's toolbar becomes the action bar with an up arrow, which onSupportNavigateUp
        // turns into finish.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, so the page is loaded anew
        // each time.
        Intent intent = getIntent();
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
            finish();
            return;
        }
        Uri pageUri = intent.getData();
        // Uri.EMPTY is compared by reference, as the platform's shared empty instance.
        if (pageUri == null || pageUri == Uri.EMPTY || !allowedSchemes.contains(pageUri.getScheme())) {
            finish();
            return;
        }
        // The URL is normalised by the Chromium formatter; a null result finishes the activity
        // instead of loading.
        String url = UrlFormatter.fixupUrl(pageUri.toString());
        if (url == null) {
            finish();
            return;
        }
        this.webContents.getWebContents().getNavigationController().loadUrl(new LoadUrlParams(url, 6));
        // The title is the caller's EXTRA_TITLE if present, else the fixed-up URL.
        if (intent.hasExtra(Intent.EXTRA_TITLE)) {
            setTitle(intent.getStringExtra(Intent.EXTRA_TITLE));
        } else {
            setTitle(url);
        }
    }

    @Override
    public void onDestroy() {
        // The web contents is destroyed before the render view that displays it, and each
        // reference is cleared.
        this.webContents.destroy();
        this.webContents = null;
        this.renderView.destroy();
        this.renderView = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        NavigationController controller = this.webContents.getNavigationController();
        // When controller.canGoBack() is true, Back goes to controller.goBack() instead of closing
        // the activity.
        if (controller.canGoBack()) {
            controller.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
