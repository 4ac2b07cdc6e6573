// Stand-in for one native ad of the ad SDK (Audience Network), under the name the app uses. No ad
// loads here, so an Endpoint holds no content until one is given, and it keeps the views it is
// registered with.
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Endpoint {
    public String id;
    public Content content;
    final List<View> registeredViews = new ArrayList<>();

    public Endpoint() {
    }

    /** A copy showing the same ad. */
    public Endpoint(Endpoint other) {
        this.id = other.id;
        this.content = other.content;
    }

    public boolean isLoaded() {
        return content != null;
    }

    /** Asks for new ad content; none arrives here. */
    public void reload() {
    }

    /** Adds the visible views under root that take clicks for the ad. */
    public void collectViews(List<View> views, View root) {
        AppInfo.collectViews(views, root);
    }

    public void registerViews(View root, List<View> views) {
        registeredViews.clear();
        registeredViews.addAll(views);
    }

    /** The ad's texts and images. */
    public static class Content {
        private final String title;
        private final String url;
        private final String author;
        private final String date;
        private final Image avatar;
        private final Image image;

        public Content(String title, String url, String author, String date, Image avatar, Image image) {
            this.title = title;
            this.url = url;
            this.author = author;
            this.date = date;
            this.avatar = avatar;
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getAuthor() {
            return author;
        }

        public String getDate() {
            return date;
        }

        public Image getAvatar() {
            return avatar;
        }

        public Image getImage() {
            return image;
        }
    }

    public static class Image {
        public final String url;

        public Image(String url) {
            this.url = url;
        }
    }
}
