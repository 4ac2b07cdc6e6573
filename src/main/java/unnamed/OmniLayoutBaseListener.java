/*
 * Adapter that gives OmniLayoutListener empty bodies. onToggle and onSlide are final no-ops, so
 * only onTabChanged can be overridden.
 */
package unnamed;

public abstract class OmniLayoutBaseListener implements OmniLayoutListener {
    @Override
    public final void onToggle(boolean show) {
    }

    @Override
    public void onTabChanged(ImeAction action) {
    }

    @Override
    public final void onSlide(boolean toBottom) {
    }
}
