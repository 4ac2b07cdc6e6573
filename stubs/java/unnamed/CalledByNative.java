// Stand-in for the web engine's @CalledByNative marker, under the name the app uses.
package unnamed;

public @interface CalledByNative {
}
