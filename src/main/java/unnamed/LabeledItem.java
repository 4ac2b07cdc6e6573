/*
 * Feed item with a fixed label string; getSource reports its provider's section key.
 */
package unnamed;

abstract class LabeledItem extends FeedItemBase {
  private final String label;

  LabeledItem(BaseFeedProvider fontsInfo, String label) {
    super(fontsInfo);
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public FeedKey getSource() {
    return section.getSection();
  }
}
