package unnamed;

/**
 * Same type argument as ReadReportToken, used by fromJson.
 */
final class ReadReportType extends cpj<ReadReport> {

}
