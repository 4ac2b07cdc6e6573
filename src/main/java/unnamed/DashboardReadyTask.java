/*
 * An upload task that sends nothing over the network: its background work only reports whether the
 * dashboard service is signed in. start runs it at once when already signed in, and otherwise
 * registers a DashboardReadyListener that calls startUpload later. The URL, payload and connection
 * are all null, and doInBackground calls upload directly.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.io.IOException;
import java.net.URL;

public final class DashboardReadyTask extends UploadTask
{
    public DashboardReadyTask()
    {
        super(1);
    }

    @Override
    public final void start(UploadListener listener)
    {
        DashboardService service = DashboardService.getInstance();
        if (DashboardService.isSignedIn()) {
            super.start(listener);
        } else {
            service.addAccountListener(
                    new DashboardReadyListener(this, listener));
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
        return null;
    }

    @Override
    public final ByteSource getPayload()
    {
        return null;
    }

    /**
     * The sign-in state is read again when the task runs, so a task started from the listener
     * reports false if the service is still not signed in.
     */
    @Override
    protected final Boolean upload()
    {
        DashboardService.getInstance();
        return DashboardService.isSignedIn();
    }

    @Override
    protected final HttpUrlConnectionWrapper openConnection(int length)
    {
        return null;
    }

    @Override
    protected final boolean checkResponse(HttpUrlConnectionWrapper connection)
            throws IOException
    {
        return true;
    }

    @Override
    protected final Boolean doInBackground(Void[] params)
    {
        return upload();
    }
}
