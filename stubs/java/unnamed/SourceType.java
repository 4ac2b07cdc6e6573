// Stand-in for Audience Network's ad placement type, under the name the app uses.
package unnamed;

public enum SourceType {
    NATIVE_UNKNOWN
}
