package unnamed;

/**
 * The default maker of animations that DataStoreFactory keeps; animations themselves come from
 * DataStoreFactory.createAnimation.
 */
final class AnimationConstants {
}
