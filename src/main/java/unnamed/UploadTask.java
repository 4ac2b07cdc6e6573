/*
 * Base for one-shot POST uploads run on an AsyncTask. start stores the listener and executes the
 * task. In the background, upload serializes the payload, opens a configured connection, writes
 * the body and asks the subclass to judge the response. onPostExecute then passes the Boolean to
 * the listener. Connection setup and I/O failures produce false rather than an exception.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

public abstract class UploadTask extends AsyncTask<Void, Void, Boolean>
{
    private UploadListener listener;
    public final int type;

    public UploadTask(int type)
    {
        this.type = type;
    }

    /**
     * An AsyncTask can execute only once, so each UploadTask instance can be started only once.
     */
    public void start(UploadListener listener)
    {
        this.listener = listener;
        execute(new Void[0]);
    }

    protected abstract URL getUrl();

    public abstract ByteSource getPayload();

    @Override
    protected Boolean doInBackground(Void[] unused)
    {
        return upload();
    }

    protected Boolean upload()
    {
        // The whole payload is serialized first, because its byte count fixes the streaming length
        // of the request.
        byte[] payload = getPayload().getBytes();
        HttpUrlConnectionWrapper connection = null;
        try {
            connection = openConnection(payload.length);
            // A null connection short-circuits to false without writing anything, and the finally
            // block disconnects after both success and failure.
            return (connection != null) && writeBody(connection, payload);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean ok)
    {
        // With no listener set, the result is dropped.
        if (listener != null) {
            listener.onResult(ok);
        }
    }

    protected HttpUrlConnectionWrapper openConnection(int length)
    {
        HttpUrlConnectionWrapper connection = null;
        URL url = getUrl();
        if (url != null) {
            try {
                // If UrlUtils returns some other type, the cast throws ClassCastException, which
                // is caught below and leaves connection null.
                connection = (HttpUrlConnectionWrapper) UrlUtils.openConnection(url);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestMethod("POST");
                connection.connection.setDoOutput(true);
                connection.connection.setUseCaches(false);
                // Fixed-length streaming needs the exact byte count, so the body written later
                // must be exactly length bytes.
                connection.httpConnection.setFixedLengthStreamingMode(length);
            } catch (IOException e) {
                // On failure, the partly configured connection is disconnected and null is
                // returned.
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            } catch (ClassCastException | IllegalAccessError
                     | IllegalStateException | UnsupportedOperationException e) {
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }
        }
        return connection;
    }

    private boolean writeBody(HttpUrlConnectionWrapper connection, byte[] payload)
    {
        OutputStream outputStream = null;
        try {
            outputStream = connection.getOutputStream();
            outputStream.write(payload);
            outputStream.flush();
            // The response is checked only after the full body is flushed. An IOException from
            // writing or from checkResponse gives false.
            return checkResponse(connection);
        } catch (IOException e) {
            return false;
        } finally {
            AppInfo.closeQuietly(outputStream);
        }
    }

    protected abstract boolean checkResponse(HttpUrlConnectionWrapper connection)
            throws IOException;
}
