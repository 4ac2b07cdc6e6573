/*
 * Callback with one no-argument method, for reacting once an item has been opened.
 */
package unnamed;

interface OpenListener {
    void onOpen();
}
