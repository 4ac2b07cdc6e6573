// Stand-in for the Appboy SDK's in-app message manager: a message the SDK receives (addInAppMessage)
// is offered to the app's listener, and unless the listener takes it, shown over the registered
// activity as the SDK's view (the message and a button for each of its buttons); a tap on the
// message or on a button goes to the listener, and the message closes when the listener closes it
// or leaves the tap to the SDK.
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appboy.models.IInAppMessage;
import com.appboy.models.MessageButton;
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

import java.util.ArrayDeque;
import java.util.Deque;

public class AppboyInAppMessageManager {
    private static AppboyInAppMessageManager instance;
    private final Deque<IInAppMessage> messages = new ArrayDeque<>();
    private IInAppMessageManagerListener listener;
    private Activity activity;
    View shown;

    public static synchronized AppboyInAppMessageManager getInstance() {
        if (instance == null) instance = new AppboyInAppMessageManager();
        return instance;
    }

    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
        this.listener = listener;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
        requestDisplayInAppMessage();
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) this.activity = null;
    }

    public void addInAppMessage(IInAppMessage message) {
        if (listener == null || !listener.onInAppMessageReceived(message)) {
            messages.add(message);
            requestDisplayInAppMessage();
        }
    }

    public boolean requestDisplayInAppMessage() {
        if (activity == null || shown != null || messages.isEmpty()) return false;
        IInAppMessage message = messages.poll();
        if (listener != null && listener.beforeInAppMessageDisplayed(message) == InAppMessageOperation.DISCARD) return false;
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(message.getMessage());
        view.addView(text);
        InAppMessageCloser closer = new InAppMessageCloser(this, message);
        view.setOnClickListener(v -> {
            if (listener == null || !listener.onInAppMessageClicked(message, closer)) closer.close(true);
        });
        for (MessageButton button : message.getMessageButtons()) {
            Button b = new Button(activity);
            b.setText(button.getText());
            b.setOnClickListener(v -> {
                if (listener == null || !listener.onInAppMessageButtonClicked(button, closer)) closer.close(true);
            });
            view.addView(b);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        shown = view;
        return true;
    }

    void close(IInAppMessage message) {
        if (shown != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
            if (listener != null) listener.onInAppMessageDismissed(message);
            requestDisplayInAppMessage();
        }
    }
}
