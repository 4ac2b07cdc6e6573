/*
 * Base for uploads to the social_user_binding path of the news feed host. start sends at once when
 * the dashboard service has a non-default user id, and otherwise registers a SocialBindingListener
 * that calls startUpload later. Subclasses supply the payload, and only an HTTP 200 response
 * counts as success.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class SocialBindingTask extends UploadTask
{
    public SocialBindingTask(int type)
    {
        super(type);
    }

    @Override
    public void start(UploadListener listener)
    {
        String userId = DashboardService.getInstance().userId;
        // A default id is treated like a missing one, so the upload waits rather than starting
        // before a real id is set.
        if (DashboardService.isDefaultId(userId)) {
            userId = null;
        }
        if (userId != null) {
            super.start(listener);
        } else {
            DashboardService.getInstance().addNewsListener(
                    new SocialBindingListener(this, listener));
        }
    }

    // Starts the task without checking the dashboard service again.
    void startUpload(UploadListener listener)
    {
        super.start(listener);
    }

    @Override
    protected final URL getUrl()
    {
        URL url = null;
        try {
            // A malformed host string leaves url null, so the base openConnection returns null and
            // the upload reports false.
            url = new URL(NewsFeedStore.getNewsFeedHost()
                    + "social_user_binding");
        } catch (MalformedURLException e) {
        }
        return url;
    }

    @Override
    protected final HttpUrlConnectionWrapper openConnection(int length)
    {
        HttpUrlConnectionWrapper connection = super.openConnection(length);
        if (connection != null) {
            // Both timeouts are raised to 15000 from the base class's 5000; a null connection is
            // passed through unchanged.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
        }
        return connection;
    }

    @Override
    protected final boolean checkResponse(HttpUrlConnectionWrapper connection)
            throws IOException
    {
        return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
    }
}
