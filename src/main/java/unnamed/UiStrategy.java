/*
 * Shows or hides the system UI; SystemUiController picks one implementation by API level.
 */
package unnamed;

interface UiStrategy {
    void show();

    void hide();
}
