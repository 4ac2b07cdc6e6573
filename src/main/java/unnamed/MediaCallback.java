package unnamed;

/** Told by MediaButtonReceiver when the headset button is pressed. */
public interface MediaCallback {
    void toggleAudio();
}
