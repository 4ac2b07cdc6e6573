// Stand-in for the Appboy SDK's constants: the prefix of its log tags.
package com.appboy;

public class Constants {
    public static final String APPBOY_LOG_TAG_PREFIX = "Appboy";
}
