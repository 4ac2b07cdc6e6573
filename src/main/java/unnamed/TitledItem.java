/*
 * A list row carrying only a display title; used directly for the section headers.
 */
package unnamed;

class TitledItem {
  public TitledItem(String title) {
    this.title = title;
  }

  public final String title;
}
