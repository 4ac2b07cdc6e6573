package unnamed;

/**
 * Fixes the cpj type argument to ReadReport for toJson.
 */
class ReadReportToken extends cpj<ReadReport> {
  final ReadReport report;

  ReadReportToken(ReadReport report) {
    this.report = report;
  }
}
