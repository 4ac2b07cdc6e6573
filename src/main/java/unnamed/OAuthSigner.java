/*
 * Builds the OAuth protocol parameters and merges them with the URL's query parameters into a
 * signature base string. It signs that string with HMAC-SHA1 and sends the request on with an
 * Authorization header. The consumer key and secret come from the controller's fields, and the
 * token and its secret from its getters, all read again for each request.
 */
package unnamed;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Signs each Twitter API request for the signed-in session (OAuth 1.0a, HMAC-SHA1). */
final class OAuthSigner implements Interceptor {
    private final TwitterController controller;

    OAuthSigner(TwitterController controller) {
        this.controller = controller;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A TreeMap keeps the oauth_ names sorted, so the header lists them in name order, with
        // oauth_signature later put among them.
        Map<String, String> oauth = new TreeMap<>();
        oauth.put("oauth_consumer_key", controller.consumerKey);
        // A random UUID without its four hyphens gives a nonce of 32 hex digits.
        oauth.put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""));
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        oauth.put("oauth_token", controller.getAuthToken());
        oauth.put("oauth_version", "1.0");
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            params.add(encode(e.getKey()) + "=" + encode(e.getValue()));
        }
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            params.add(encode(url.queryParameterName(i)) + "=" + encode(url.queryParameterValue(i)));
        }
        // Parameters are sorted as whole encoded name=value strings before being joined with
        // ampersands.
        Collections.sort(params);
        // The base string is the method, the URL without its query, and the parameter string, with
        // the last two percent-encoded and all three joined by ampersands.
        String base = request.method() + "&" + encode(url.newBuilder().query(null).build().toString()) + "&" + encode(android.text.TextUtils.join("&", params));
        // A null token secret encodes to an empty string, which leaves the key as the encoded
        // consumer secret followed by an ampersand.
        String key = encode(controller.consumerSecret) + "&" + encode(controller.getAuthSecret());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            oauth.put("oauth_signature", Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // Wrapped so that the failure leaves through the IOException the interceptor declares.
            throw new IOException(e);
        }
        StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            // The builder starts with the six characters "OAuth ", so only the entries after the
            // first get a comma separator.
            header.append(header.length() > 6 ? ", " : "").append(encode(e.getKey())).append("=\"").append(encode(e.getValue())).append('"');
        }
        return chain.proceed(request.newBuilder().header("Authorization", header.toString()).build());
    }

    /**
     * Percent-encodes the way OAuth expects where URLEncoder differs. For example, "a b*~" becomes
     * a+b*%7E, then a%20b%2A~ after the three replacements. Null gives an empty string.
     */
    static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
