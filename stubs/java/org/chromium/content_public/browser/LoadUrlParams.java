// Stand-in for the web engine's LoadUrlParams, under the field names the app uses: a url,
// c page transition, d referrer, f extra headers, g user agent override option, h post data.
package org.chromium.content_public.browser;

import org.chromium.content_public.common.Referrer;

public class LoadUrlParams {
    public String a;
    public int c;
    public Referrer d;
    public String f;
    public int g;
    public byte[] h;

    public LoadUrlParams(String url) {
        this(url, 0);
    }

    public LoadUrlParams(String url, int transition) {
        a = url;
        c = transition;
    }
}
