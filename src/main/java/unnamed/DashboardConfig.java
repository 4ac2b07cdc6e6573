package unnamed;

/** The news service's settings; the service keeps it and reads nothing from it yet. */
public final class DashboardConfig {
}
