package unnamed;

/** Supplies the values that Platform hands to the native layer. */
public interface AnimationHost {
    String getStringValue();

    int getIntValue();

    boolean isEnabled();
}
