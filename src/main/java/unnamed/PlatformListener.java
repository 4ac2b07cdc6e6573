package unnamed;

/** Told by Platform when a setting of the native layer changes. */
public interface PlatformListener {
    void onChanged(String key, String previous, String current);
}
