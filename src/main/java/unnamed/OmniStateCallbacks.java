package unnamed;

/**
 * The omnibar's two action buttons: the primary one and the secondary one beside it.
 */
public interface OmniStateCallbacks {
    void onPrimaryAction();

    void onSecondaryAction();
}
