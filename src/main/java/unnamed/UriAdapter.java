/*
 * A raw Gson TypeAdapter that maps android Uri values to and from JSON strings.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class UriAdapter extends TypeAdapter {
  @Override
  public Object read(JsonReader in) throws IOException {
    return readUri(in);
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    // The value is cast to Uri, so only Uri values can be written.
    writeUri(out, (Uri) value);
  }

  public void writeUri(JsonWriter writer, Uri uri) throws IOException {
    writer.value(uri.toString());
  }

  /**
   * An empty string reads as null rather than an empty Uri; any other string goes through
   * Uri.parse.
   */
  public Uri readUri(JsonReader reader) throws IOException {
    String raw = reader.nextString();
    return (!TextUtils.isEmpty(raw)) ? Uri.parse(raw) : null;
  }
}
