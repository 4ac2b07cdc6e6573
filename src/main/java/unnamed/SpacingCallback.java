package unnamed;

/**
 * Lets items opt out of the gap before or after them. With no callback set, every item has both.
 */
public interface SpacingCallback {
    boolean hasStartSpacing(BaseViewHolder baseViewHolder);

    boolean hasEndSpacing(BaseViewHolder baseViewHolder);
}
