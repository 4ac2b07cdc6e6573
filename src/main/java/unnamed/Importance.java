/*
 * Severity levels, rising in order, onto which ImportanceDispatcher maps memory-trim levels.
 */
package unnamed;

public enum Importance {
  
  NICE_TO_HAVE,
  
  IMPORTANT,
  
  CRITICAL;

}
