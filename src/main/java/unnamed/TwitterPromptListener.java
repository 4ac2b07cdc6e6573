package unnamed;

/** Answer to the prompt that asks for a Twitter sign-in before sharing. */
public interface TwitterPromptListener {
    void onCancel();

    void onSignIn();
}
