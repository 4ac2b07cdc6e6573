// Stand-in for the web engine's @CalledByNative marker.
package org.chromium.base.annotations;

public @interface CalledByNative {
}
