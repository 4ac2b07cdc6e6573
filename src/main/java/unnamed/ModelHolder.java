/*
 * Holder for one DownloadEntry, fixed at construction.
 */
package unnamed;

public class ModelHolder {
    public final DownloadEntry model;

    public ModelHolder(final DownloadEntry model) {
        this.model = model;
    }
}
