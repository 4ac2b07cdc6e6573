// Stand-in for the Appboy SDK's in-app message: its text, extras, click action and buttons.
package com.appboy.models;

import android.net.Uri;

import com.appboy.enums.inappmessage.ClickAction;

import java.util.List;
import java.util.Map;

public interface IInAppMessage {
    String getMessage();

    Map<String, String> getExtras();

    ClickAction getClickAction();

    Uri getUri();

    List<MessageButton> getMessageButtons();
}
