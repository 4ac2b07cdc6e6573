/*
 * Receives the SelectableItem a user picked from a menu.
 */
package unnamed;

interface ItemSelectionCallback {

    void onItemSelected(SelectableItem menuItem);
}
