package unnamed;

/**
 * Event tied to one load request of a model; the fragment compares received events with its stored
 * presenters.
 */
public final class SourceListPresenter extends RegistryContentEvent {
    final InterestSourceModel model;

    public SourceListPresenter(InterestSourceModel model) {
        super(model);
        this.model = model;
    }
}
