// Stand-in for the YouTube Android Player API's initialization failure reasons. The stand-in's
// initialization does not fail.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
