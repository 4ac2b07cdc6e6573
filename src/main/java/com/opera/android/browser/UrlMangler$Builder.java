/*
 * Builds opera-internal URLs. The constructor sets the authority and the required url query
 * parameter, chained setters store an optional path and further named parameters, and build joins
 * them into a Uri string that UrlMangler's getters can read back.
 */
package com.opera.android.browser;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import android.support.annotation.Keep;

public class UrlMangler$Builder {
    final String authority;
    String path;
    /**
     * The map is keyed by parameter name, so calling a setter twice keeps only the last value.
     * Being a HashMap, it gives the query parameters no fixed order.
     */
    final Map<String, String> queryParams = new HashMap<String, String>();

    @Keep
    private static UrlMangler$Builder create(String authority, String rendererUrl) {
        return new UrlMangler$Builder(authority, rendererUrl);
    }

    public UrlMangler$Builder(String authority, String rendererUrl) {
        this.authority = authority;
        // This one is mandatory
        queryParams.put("url", rendererUrl);
    }

    @Keep
    public UrlMangler$Builder path(String path) {
        this.path = path;
        return this;
    }

    @Keep
    public UrlMangler$Builder displayString(String displayString) {
        queryParams.put("display_string", displayString);
        return this;
    }

    @Keep
    public UrlMangler$Builder externalUrl(String externalUrl) {
        queryParams.put("external_url", externalUrl);
        return this;
    }

    @Keep
    public UrlMangler$Builder file(String file) {
        queryParams.put("file", file);
        return this;
    }

    @Keep
    public UrlMangler$Builder searchTemplate(String searchTemplate) {
        queryParams.put("search_template", searchTemplate);
        return this;
    }

    @Keep
    public String build() {
        Uri.Builder uriBuilder = new Uri.Builder()
            .scheme("opera-internal")
            .authority(authority);
        // A null path is left out, giving a URL with only a scheme, an authority and a query.
        if (path != null) {
            uriBuilder.path(path);
        }
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            // appendQueryParameter encodes each key and value, and Uri.getQueryParameter decodes
            // them back.
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return uriBuilder.build().toString();
    }
}
