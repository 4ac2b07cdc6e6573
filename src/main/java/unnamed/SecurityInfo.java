/*
 * Holds a page's security state for the site info fragment; the URL string is parsed into a Uri
 * once, at construction.
 */
package unnamed;

import android.net.Uri;
import android.net.http.SslCertificate;

public final class SecurityInfo
{
	public final boolean isSecure;
	final SslCertificate certificate;
	public final String subtitle;
	public final Uri uri;

	public SecurityInfo(String url, boolean isSecure, SslCertificate certificate, String subtitle)
	{
		this.isSecure = isSecure;
		this.certificate = certificate;
		this.subtitle = subtitle;
		uri = Uri.parse(url);
	}
}
