package unnamed;

/**
 * Immutable structure with preferences key names
 *
 * If prefs is null the default SharedPreferences is used
 */
public final class PrefKeys {
	public final String prefsName, valueKey, checksumKey, sourceKey;
	private PrefKeys(String prefs, String value, String checksum, String source) {
		prefsName = prefs;
		valueKey = value;
		checksumKey = checksum;
		sourceKey = source;
	}

	/** Keys prefixed with "persistent." in the default preferences. */
	public static PrefKeys forKey(String key) {
		// For example, "installTime" gives "persistent.installTime",
		// "persistent.installTime.checksum" and "persistent.installTime.fromStorage".
		return new PrefKeys(
				null, "persistent." + key, "persistent." + key + ".checksum",
				"persistent." + key + ".fromStorage");
	}
	/**
	 * A null prefs uses default preferences; a null sourceKey skips the fromStorage flag.
	 */
	public static PrefKeys create(String prefs, String dataKey, String checksumKey, String sourceKey) {
		return new PrefKeys(prefs, dataKey, checksumKey, sourceKey);
	}
}
