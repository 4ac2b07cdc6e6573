/*
 * An empty enum that holds two int choice codes, 1 and 2.
 */
package unnamed;

public enum ChoiceType {
    ;

    public static final int FIRST_CHOICE = 1;
    public static final int SECOND_CHOICE = 2;

    private static final int[] CHOICE_VALUES = {
            FIRST_CHOICE, SECOND_CHOICE
    };
}
