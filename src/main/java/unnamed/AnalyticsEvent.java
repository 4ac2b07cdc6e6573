package unnamed;

import com.opera.android.analytics.CustomEvent;

/**
 * Builds a statistics event: create(name).put(key, value)...build().
 */
public final class AnalyticsEvent {
    private final CustomEvent event;

    private AnalyticsEvent(String name) {
        event = new CustomEvent(name);
    }

    public static AnalyticsEvent create(String name) {
        return new AnalyticsEvent(name);
    }

    /** Sets the parameter to the value's text; a null value removes it. */
    public AnalyticsEvent put(String key, Object value) {
        if (value == null) {
            event.data.remove(key);
        } else {
            event.data.put(key, value.toString());
        }
        return this;
    }

    public CustomEvent build() {
        return event;
    }
}
