/*
 * Shows a site's URL, secure or unsecure caption, certificate holder and issuer, subtitle and
 * first-visit date, all taken from one SecurityInfo. The first-visit line is filled later by
 * FirstVisitCallback through the package-visible firstVisitView, once the history lookup started
 * in onCreateView reports back. The settings button posts a navigation to a permissions fragment
 * for the site's origin.
 */
package unnamed;

import com.opera.android.R;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.opera.android.op.GURL;
import com.opera.android.op.HistoryManager;

public final class SiteInfoFragment extends Fragment implements View.OnClickListener
{
	private final SecurityInfo info;
	private final HistoryManager historyManager = AppServices.getHistoryManager();
	/**
	 * Assigned in onCreateView just before the history lookup starts, so it is set when the
	 * callback writes to it.
	 */
	TextView firstVisitView;

	/**
	 * Used by the system to re-create the fragment; without its security info it removes itself in
	 * onCreateView.
	 */
	public SiteInfoFragment()
	{
		this(null);
	}

	public SiteInfoFragment(SecurityInfo info)
	{
		this.info = info;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle extras)
	{
		if (info == null)
		{
			getFragmentManager().beginTransaction().remove(this).commit();
			return null;
		}
		ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.site_info_fragment, container, false); 

		TextView v = (TextView) vg.findViewById(R.id.url);
		v.setText(info.uri.toString());

		v = (TextView) vg.findViewById(R.id.security);
		v.setText(getString(info.isSecure ? R.string.site_caption_secure : R.string.site_caption_unsecure));

		Button editPermissionsButton = (Button) vg.findViewById(R.id.open_site_settings);
		editPermissionsButton.setOnClickListener(this);

		firstVisitView = (TextView) vg.findViewById(R.id.first_visit);
		historyManager.GetFirstVisitTime(new GURL(info.uri.toString()), new FirstVisitCallback(this));

		v = (TextView) vg.findViewById(R.id.issued_to);
		String issuedToName;
		// A missing certificate or holder leaves the field blank; only an empty common name uses
		// the host.
		if (info.certificate == null)
		{
			issuedToName = "";
		}
		else
		{
			SslCertificate.DName issuedTo = info.certificate.getIssuedTo();
			if (issuedTo == null)
			{
				issuedToName = "";
			}
			else
			{
				issuedToName = issuedTo.getCName();
				// fall back to the host when the certificate has no common name
				if (TextUtils.isEmpty(issuedToName))
				{
					issuedToName = info.uri.getHost();
				}
			}
		}
		v.setText(issuedToName);

		v = (TextView) vg.findViewById(R.id.issued_by);
		String issuedByName;
		if (info.certificate == null)
		{
			issuedByName = "";
		}
		else
		{
			SslCertificate.DName issuedBy = info.certificate.getIssuedBy();
			// The issuer shows its organisation name with no host fallback; a missing certificate
			// or issuer gives an empty string.
			issuedByName = issuedBy == null ? "" : issuedBy.getOName();
		}
		v.setText(issuedByName);

		v = (TextView) vg.findViewById(R.id.subtitle);
		v.setText(info.subtitle);

		return vg;
	}

	@Override
	public final void onClick(View target)
	{
		switch (target.getId())
		{
			case R.id.open_site_settings:
				// Keeps only scheme and host with a single slash as path, so any port, path, query
				// or fragment of the page URL is dropped.
				String url = new Uri.Builder().scheme(info.uri.getScheme()).authority(info.uri.getHost()).path("/").build().toString();
				EventBus.post(FragmentNavigation.forFragmentTransit(new PermissionsFragment(url), FragmentTransaction.TRANSIT_FRAGMENT_FADE));
				break;
			default:
				break;
		}
	}
}
