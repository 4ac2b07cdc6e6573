// Stand-in for the web engine's content_public Referrer (URL and referrer policy).
package org.chromium.content_public.common;

public class Referrer {
    private final String url;
    private final int policy;

    public Referrer(String url, int policy) {
        this.url = url;
        this.policy = policy;
    }

    public String getUrl() {
        return url;
    }

    public int getPolicy() {
        return policy;
    }
}
