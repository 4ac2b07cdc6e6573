// Stand-in for the Appboy SDK's in-app message. The stand-in receives none.
package com.appboy.models;

import android.net.Uri;

import com.appboy.enums.inappmessage.ClickAction;

import java.util.Map;

public interface IInAppMessage {
    Map<String, String> getExtras();

    ClickAction getClickAction();

    Uri getUri();
}
