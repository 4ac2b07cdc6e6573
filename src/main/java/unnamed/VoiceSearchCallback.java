package unnamed;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Takes the first phrase that speech recognition returns into the url field and goes to it.
 */
final class VoiceSearchCallback implements ActivityResultCallback {
    private final UrlBarController controller;

    VoiceSearchCallback(UrlBarController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        ArrayList<String> results = data == null ? null : data.getStringArrayListExtra("android.speech.extra.RESULTS");
        if (results == null || results.isEmpty()) {
            return;
        }
        controller.urlField.setText(results.get(0));
        controller.onEnterPressed();
    }
}
