package unnamed;

/**
 * An internal page that stands on its own rather than being the tab's regular start page.
 */
public interface StandalonePage extends Page {
}
