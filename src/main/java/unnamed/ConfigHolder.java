/*
 * Mutable holder for a Config, either empty or set by the constructor.
 */
package unnamed;

public final class ConfigHolder {
    Config config;

    public ConfigHolder() {
    }

    public ConfigHolder(Config config) {
        this();
        this.config = config;
    }
}
