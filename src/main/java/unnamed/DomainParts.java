/*
 * Splits a URL's host into a subdomain, a name and a suffix, using the registrable domain from
 * Op.GetDomainAndRegistry (private registries excluded) to find where the name starts. The
 * constructor is private, so parse is the only way to get an instance, and the package-visible
 * fields are read directly by LetterAvatar.
 */
package unnamed;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.op.GURL;
import com.opera.android.op.Op;
import com.opera.android.op.PrivateRegistryFilter;

import java.net.URL;

public final class DomainParts {
    private static final String[] STRIPPED_PREFIXES = {"www."};

    final String name;
    final String subdomain;
    final String suffix;

    public static DomainParts parse(String url) {
        DomainParts parts;
        URL parsed = UrlUtils.toUrl(url);
        if (parsed == null) {
            // Input that UrlUtils.toUrl cannot turn into a URL is kept whole as the name.
            parts = new DomainParts(url, "", "");
        } else {
            String base = Op.GetDomainAndRegistry(new GURL(parsed.toString()), PrivateRegistryFilter.EXCLUDE_PRIVATE_REGISTRIES);
            String domain = UrlUtils.stripPrefix(BrowserUtils.getHostString(parsed.toString()), STRIPPED_PREFIXES);
            String subdomain = "";
            String suffix = "";
            int baseParts = HomescreenUtils.countLabels(base);
            int domainParts = HomescreenUtils.countLabels(domain);
            // Example: if countLabels gives 4 for "mail.example.co.uk" and 3 for "example.co.uk",
            // offset is 1 and the loop stops with index 5; a zero or negative offset skips the
            // loop and leaves index 0.
            int offset = domainParts - baseParts;
            int index = 0;
            // Skip the labels that precede the registrable domain.
            while (offset > 0) {
                index = domain.indexOf('.', index) + 1;
                offset--;
            }
            if (index > 0) {
                subdomain = domain.substring(0, index - 1);
            }
            int nextDot = domain.indexOf('.', index);
            String name;
            // Continuing the example, index 5 gives nextDot 12, name "example" and suffix "co.uk";
            // with no later dot (nextDot -1) the whole stripped host, subdomain included, becomes
            // the name.
            if (nextDot > index + 1) {
                name = domain.substring(index, nextDot);
                suffix = domain.substring(nextDot + 1);
            } else {
                name = domain;
            }
            parts = new DomainParts(name, subdomain, suffix);
        }
        return parts;
    }

    private DomainParts(String name, String subdomain, String suffix) {
        this.name = name;
        this.subdomain = subdomain;
        this.suffix = suffix;
    }
}
