/*
 * Receives requests to suspend or resume media in a tab.
 */
package unnamed;

public interface MediaListener {
	void onSuspend(Tab2 tab);
	void onResume(Tab2 tab);
}
