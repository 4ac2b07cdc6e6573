// Stand-in for the Appboy SDK's modal in-app message: a text with buttons, no extras, no click action.
package com.appboy.models;

import android.net.Uri;

import com.appboy.enums.inappmessage.ClickAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class InAppMessageModal implements IInAppMessage {
    private final String message;
    private final List<MessageButton> buttons;

    /**
     * Text and buttons are fixed when the modal is made; the SDK's modal is made empty and filled
     * through setters.
     */
    public InAppMessageModal(String message, MessageButton... buttons) {
        this.message = message;
        this.buttons = Arrays.asList(buttons);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Map<String, String> getExtras() {
        return Collections.emptyMap();
    }

    @Override
    public ClickAction getClickAction() {
        return ClickAction.NONE;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public List<MessageButton> getMessageButtons() {
        return buttons;
    }
}
