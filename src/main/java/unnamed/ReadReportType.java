/*
 * A TypeToken whose type is ReadReport, used by ReadReport.fromJson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

final class ReadReportType extends TypeToken<ReadReport> {

}
