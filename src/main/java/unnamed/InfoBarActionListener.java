package unnamed;

/**
 * Receives user actions from an InfoBar.
 */
public interface InfoBarActionListener
{

	/**
	 * InfoBar.performAction calls this only when a listener is set. The action value is passed
	 * through unchanged.
	 */
	void onAction(InfoBar infoBar, int action);
}
