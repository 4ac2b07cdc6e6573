/*
 * Supplies a label chosen by one boolean flag.
 */
package unnamed;

public interface TitleProvider {

    String getLabel(boolean flag);
}
