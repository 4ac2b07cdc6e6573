package unnamed;

/**
 * Single-method callback that carries an int index.
 */
interface IndexCallback2 {
    void onIndexSelected(int index);
}
