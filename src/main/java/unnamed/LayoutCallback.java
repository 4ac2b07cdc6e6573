package unnamed;

/**
 * Told on a layout pass.
 */
interface LayoutCallback {
    void onLayout();
}
