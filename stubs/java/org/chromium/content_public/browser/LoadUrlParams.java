// Stand-in for the web engine's LoadUrlParams: the url, page transition, referrer, extra headers,
// user agent override option and post data of one load.
package org.chromium.content_public.browser;

import org.chromium.content_public.common.Referrer;

public class LoadUrlParams {
    public String url;
    public int transitionType;
    public Referrer referrer;
    public String extraHeaders;
    public int uaOverrideOption;
    public byte[] postData;

    public LoadUrlParams(String url) {
        this(url, 0);
    }

    public LoadUrlParams(String url, int transition) {
        this.url = url;
        transitionType = transition;
    }
}
