/*
 * Routes the headset hook button to a callback through the platform's media-button receiver
 * registration. register stores the audio manager, this receiver's component and the callback in
 * static fields and registers the component. unregister undoes that, and onReceive uses the stored
 * callback while it is set.
 */
package com.opera.android;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import unnamed.MediaCallback;

public class MediaButtonReceiver extends BroadcastReceiver {
    private static AudioManager audioManager;
    private static ComponentName receiverName;
    private static MediaCallback callback;

    /**
     * A second register call replaces the stored callback and registration target without
     * unregistering the first.
     */
    public static void register(MediaCallback callback, Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        receiverName = new ComponentName(context, MediaButtonReceiver.class);
        MediaButtonReceiver.callback = callback;
        audioManager.registerMediaButtonEventReceiver(receiverName);
    }

    public static void unregister() {
        // audioManager doubles as the registered flag, so unregister without a prior register, or
        // called twice in a row, does nothing.
        if (audioManager != null) {
            audioManager.unregisterMediaButtonEventReceiver(receiverName);
            audioManager = null;
            receiverName = null;
            callback = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive after unregister find callback null and are dropped.
        if (callback != null && intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            try {
                KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Headset hook button pressed down
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Acting only on ACTION_DOWN means one press and release toggles audio once,
                    // not twice.
                    callback.toggleAudio();
                }
            } catch (ClassCastException e) {
                // An extra of an unexpected type is ignored
            }
        }
    }
}
