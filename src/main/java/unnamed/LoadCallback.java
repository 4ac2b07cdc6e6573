package unnamed;

/** Told whether an image loaded into its view. */
public interface LoadCallback {
    void onLoaded();

    void onFailed();
}
