package unnamed;

/** Told when HomeController hides its panel. */
public interface HomeListener {
    void onPanelHidden();
}
