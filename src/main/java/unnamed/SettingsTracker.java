/*
 * Turns a settings choice into an analytics event sent through the TrackingListener from
 * AppServices. For each key it handles, trackSettingChange maps the chosen option's title resource
 * to a label and sends an event; unknown keys send nothing. The resource ids match the labelRes or
 * titleRes values of TabDisposition, UserAgentMode, CookieMode, ReadingMode, LayoutMode and
 * FeedsPage.
 */
package unnamed;

public final class SettingsTracker {
	private final TrackingListener tracker;

	public SettingsTracker() {
		TrackingListener trackingListener = AppServices.getAnalytics();
		this.tracker = trackingListener;
	}

	// The value is the title resource of the chosen option, or 0 when the user backed out.
	public final void trackSettingChange(String key, int value) {
		String label = null;
		switch (key) {
		case "tab_disposition": {
			TrackingListener trackingListener = this.tracker;
			AnalyticsEvent event = AnalyticsEvent.create("set_tabs");
			// A value of 0 means the user backed out. A value not listed here leaves label null,
			// and the event is still sent with that null action.
			switch (value) {
			case 0:
				label = "back";
				break;
			case 2131296514:
				label = "background";
				break;
			case 2131296515:
				label = "foreground";
				break;
			default:
				break;
			}

			trackingListener.onCustomEvent(event.put("action", label).build());
			break;
		}
		case "user_agent": {
			TrackingListener trackingListener = this.tracker;
			AnalyticsEvent event = AnalyticsEvent.create("set_tabs");
			switch (value) {
			case 0:
				label = "back";
				break;
			case 2131296447:
				label = "mobile";
				break;
			case 2131296448:
				label = "desktop";
				break;
			default:
				break;
			}

			trackingListener.onCustomEvent(event.put("action", label).build());
			break;
		}
		case "accept_cookies": {
			TrackingListener trackingListener = this.tracker;
			AnalyticsEvent event = AnalyticsEvent.create("set_tabs");
			switch (value) {
			case 0:
				label = "back";
				break;
			case 2131296627:
				label = "disable";
				break;
			case 2131296628:
				label = "enable";
				break;
			case 2131296629:
				label = "third_party";
				break;
			default:
				break;
			}

			trackingListener.onCustomEvent(event.put("action", label).build());
			break;
		}
		case "enable_reading_mode_as_default": {
			TrackingListener trackingListener = this.tracker;
			AnalyticsEvent event = AnalyticsEvent.create("set_reading_mode");
			switch (value) {
			case 0:
				label = "back";
				break;
			case 2131296713:
				label = "auto";
				break;
			case 2131296714:
				label = "enabled";
				break;
			case 2131296715:
				label = "disabled";
				break;
			default:
				break;
			}

			trackingListener.onCustomEvent(event.put("action", label).build());
			break;
		}
		case "app_layout": {
			TrackingListener trackingListener = this.tracker;
			AnalyticsEvent event = AnalyticsEvent.create("app_layout");
			String layoutLabel;
			// For layouts, any value other than the two layout titles, 0 included, is reported as
			// "back".
			switch (value) {
			case 2131296636:
				layoutLabel = "phone";
				break;
			case 2131296638:
				layoutLabel = "tablet";
				break;
			default:
				layoutLabel = "back";
				break;
			}

			trackingListener.onCustomEvent(event.put("action", layoutLabel).build());
			break;
		}
		case "default_feeds_page_tab": {
			TrackingListener trackingListener = this.tracker;
			// These events also carry type "user" and put the label under "page" rather than
			// "action"; there is no case for backing out.
			AnalyticsEvent event = AnalyticsEvent.create("default_home_page").put("type", "user");
			switch (value) {
			case 2131297011:
				label = "news_feed";
				break;
			case 2131297012:
				label = "speed_dial";
				break;
			default:
				break;
			}

			trackingListener.onCustomEvent(event.put("page", label).build());
			break;
		}
		default:
			break;
		}
	}
}
