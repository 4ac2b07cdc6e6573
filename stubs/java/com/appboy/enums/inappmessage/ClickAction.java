// Stand-in for the Appboy SDK's in-app message click actions.
package com.appboy.enums.inappmessage;

public enum ClickAction {
    URI, NONE
}
