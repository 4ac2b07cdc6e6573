package unnamed;

/**
 * The search engine menu's model. The menu reads the engines from SearchEngineManager itself, so
 * this holds nothing yet.
 */
public final class EngineModel {
}
