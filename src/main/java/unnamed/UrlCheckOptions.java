package unnamed;

/**
 * Options of AppInfo.isHandledUrl; Platform.shouldHandle passes none (null), which checks the URL
 * alone.
 */
public final class UrlCheckOptions {
}
