package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

public class UriAdapter extends cky {
  @Override
  public Object a(cpk in) throws IOException {
    return readUri(in);
  }

  @Override
  public void a(cpn out, Object value) throws IOException {
    writeUri(out, (Uri) value);
  }

  public void writeUri(cpn writer, Uri uri) throws IOException {
    writer.b(uri.toString());
  }

  public Uri readUri(cpk reader) throws IOException {
    String raw = reader.i();
    // A null or empty raw value yields a null Uri rather than an empty one.
    return (!TextUtils.isEmpty(raw)) ? Uri.parse(raw) : null;
  }
}
