package unnamed;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Moves the site lists that older versions kept as comma-separated settings into the persistent
 * permission store.
 */
final class PermissionLists {
    private PermissionLists() {
    }

    static void migrate(String geoAllow, String geoDeny, String mediaAllow, String mediaDeny) {
        PermissionStores.replaceAll(sites(geoAllow), sites(geoDeny), sites(mediaAllow), sites(mediaDeny));
    }

    /** Splits a list such as "a.com, b.com" into its origins; empty entries are dropped. */
    private static Set<String> sites(String list) {
        Set<String> result = new HashSet<>();
        for (String site : TextUtils.split(list == null ? "" : list, ",")) {
            if (!site.trim().isEmpty()) {
                result.add(site.trim());
            }
        }
        return result;
    }
}
