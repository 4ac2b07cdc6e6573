// Stand-in for the web engine's ImeAdapter: holds the input method wrapper and delegate; c()
// detaches it.
package org.chromium.content.browser.input;

import unnamed.ImeDelegate;
import unnamed.ImeManagerWrapper;

public class ImeAdapter {
    public ImeManagerWrapper a;
    public ImeDelegate b;

    public ImeAdapter(ImeManagerWrapper wrapper, ImeDelegate delegate) {
        a = wrapper;
        b = delegate;
    }

    public void c() {
        b = null;
    }
}
