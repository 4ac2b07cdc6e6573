// Stand-in for the web engine's ImeAdapter: holds the input method wrapper and delegate; detach()
// lets go of the delegate.
package org.chromium.content.browser.input;

import unnamed.ImeDelegate;
import unnamed.ImeManagerWrapper;

public class ImeAdapter {
    public ImeManagerWrapper inputMethodManagerWrapper;
    public ImeDelegate delegate;

    public ImeAdapter(ImeManagerWrapper wrapper, ImeDelegate delegate) {
        inputMethodManagerWrapper = wrapper;
        this.delegate = delegate;
    }

    public void detach() {
        delegate = null;
    }
}
