package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes the TypeToken type argument to ReadReport for toJson.
 */
class ReadReportToken extends TypeToken<ReadReport> {
  final ReadReport report;

  ReadReportToken(ReadReport report) {
    this.report = report;
  }
}
