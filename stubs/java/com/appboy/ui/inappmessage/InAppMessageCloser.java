// Stand-in for the Appboy SDK's handle that closes a shown in-app message.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
    public boolean closed;
    public boolean animated;

    public void close(boolean animate) {
        closed = true;
        animated = animate;
    }
}
