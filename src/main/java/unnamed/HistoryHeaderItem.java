/*
 * A day-heading row. Its null key keeps it out of grouping, its id is the title's hash, and reset
 * and delete do nothing.
 */
package unnamed;

public final class HistoryHeaderItem implements HistoryItem {

    public final String title;

    public HistoryHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public final int getId() {
        return title.hashCode();
    }

    @Override
    public final int getViewType() {
        return HistoryViewType.HEADER;
    }

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void delete() {
    }

}
