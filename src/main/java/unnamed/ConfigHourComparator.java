/*
 * Orders FreshnessRule objects by ascending hour: hours 6 and 2 give 4, so 2 sorts first.
 */
package unnamed;

import java.util.Comparator;

final class ConfigHourComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ((FreshnessRule)first).hour - ((FreshnessRule)second).hour;
   }
}
