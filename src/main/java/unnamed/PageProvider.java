/*
 * Maps a URI to a page, under a provider name.
 */
package unnamed;

import android.net.Uri;

public interface PageProvider {
    Page getPage(Uri uri);
    String getName();
}
