package unnamed;

/** Told which dialog button was clicked. */
public interface DialogButtonCallback {
    void onClick(int which);
}
