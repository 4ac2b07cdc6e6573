// Stand-in for the web engine's content_public Referrer (URL and referrer policy), under the name
// the app uses.
package unnamed;

public class WebReferrer {
    public final String url;
    public final int policy;

    public WebReferrer(String url, int policy) {
        this.url = url;
        this.policy = policy;
    }
}
