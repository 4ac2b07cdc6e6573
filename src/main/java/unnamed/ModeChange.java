/*
 * Event posted on the EventBus by ArticleTransitionController.setState carrying the previous and
 * new modes.
 */
package unnamed;

public class ModeChange
{
    public final int newMode;
    public final int oldMode;
    
    public ModeChange(final int oldMode, final int newMode) {
        this.oldMode = oldMode;
        this.newMode = newMode;
    }
}
