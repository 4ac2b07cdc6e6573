package unnamed;

/** Maps transition types to the cases handled in CompositorTransitions. */
final class TransitionSwitchMap {
	/**
	 * Indexed by transition value minus 1. Slots left at 0 match no case. Each catch lets the
	 * class initialise even if a constant is absent at run time.
	 */
	static final int[] cases = new int[TransitionType.values().length];

	static {
		try {
			cases[TransitionType.ENTER - 1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			cases[TransitionType.EXIT - 1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			cases[TransitionType.EXIT_HIDDEN - 1] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
