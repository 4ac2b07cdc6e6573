// Stand-in for the web engine's @UsedByNative marker, under the name the app uses.
package unnamed;

public @interface UsedByNative {
}
