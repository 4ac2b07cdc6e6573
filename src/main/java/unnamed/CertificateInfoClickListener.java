/*
 * Opens the site information popup for the current tab: its certificate, connection status and URL
 * go into a SecurityInfo, shown in a dimmed popup anchored to the action bar and the tapped view,
 * after the current content is hidden.
 */
package unnamed;

import com.opera.android.R;
import android.net.http.SslCertificate;
import android.view.View;

import com.opera.android.bar.ActionBar;

final class CertificateInfoClickListener implements View.OnClickListener {
    final BaseBrowserActivity host;

    CertificateInfoClickListener(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Tab2 tab = host.tabManager.currentTab;
        SslCertificate certificate = tab.getCertificate();
        // Secure only when the security level is exactly ChoiceType.SECOND_CHOICE; every other
        // level yields false.
        boolean isHttpsSecure = tab.getSecurityLevel() == ChoiceType.SECOND_CHOICE;
        String errorMessage = tab.getConnectionStatusInfo();
        String url = tab.getUrl();
        SecurityInfo securityInfo = new SecurityInfo(url, isHttpsSecure, certificate, errorMessage);
        DimmedFragmentPopup fragment = DimmedFragmentPopup.create(host,
                new SiteInfoFragment(securityInfo));
        ActionBar actionBar = (ActionBar) host.findViewById(R.id.action_bar);
        fragment.setAnchor(new ActionBarAnchorRect(actionBar, v));
        host.hideCurrentContent();
        host.showContent(fragment);
    }
}
