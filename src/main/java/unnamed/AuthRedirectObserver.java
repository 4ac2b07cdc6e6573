package unnamed;

import android.net.Uri;

import com.opera.android.account.auth.OperaAuthenticationActivity;

import org.chromium.content_public.browser.WebContents;

/**
 * Observes main frame navigations to catch auth redirects.
 */
public final class AuthRedirectObserver extends ContentsObserver {

    // Constants

    final OperaAuthenticationActivity activity;

    // Init

    public AuthRedirectObserver(OperaAuthenticationActivity activity, WebContents contents) {
        super(contents);
        this.activity = activity;
    }

    // NavigationObserver

    @Override
    public final void didNavigateMainFrame(
            String url,
            String baseUrl,
            boolean isNavigationToDifferentPage,
            boolean isFragmentNavigation,
            int statusCode) {
        // Only a 200 main-frame load of a different page is checked.
        if (isNavigationToDifferentPage && statusCode == /*HTTP Ok*/ 200) {
            // Check that it's actually a logged-in endpoint
            Uri uri = Uri.parse(url);
            if (OperaAuthenticationActivity.isLoginUri(uri)) {
                // Pass the parameters in the fragment to the activity
                String frag = uri.getFragment();
                if (frag != null) {
                    OperaAuthenticationActivity.handleAuthResult(
                            activity,
                            new RedirectResult(frag));
                }
            }
        }
    }
}
