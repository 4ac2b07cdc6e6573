// Stand-in for the Appboy SDK's in-app message button: the URI it opens.
package com.appboy.models;

import android.net.Uri;

public class MessageButton {
    private final Uri uri;

    public MessageButton(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
