/*
 * Keeps the latest GL vendor and renderer from GpuDataManager as the pending key and value and
 * tells a handler once when they refresh. The constructor reads the info first and only then
 * registers a GpuInfoObserver, so pending is filled before any update arrives.
 */
package unnamed;

import com.opera.android.op.GPUInfo;
import com.opera.android.op.GpuDataManager;
import com.opera.android.op.GpuDataManagerObserver;

public final class GpuInfoProvider extends DeferredHolder {
    private GpuDataManagerObserver gpuObserver;
    private GpuDataManager gpuDataManager = GpuDataManager.GetInstance();

    public GpuInfoProvider() {
        refreshGpuInfo();
        gpuObserver = new GpuInfoObserver(this);
        gpuDataManager.AddObserver(gpuObserver);
    }

    @Override
    public final void setHandler(GpuInfoListener gpuInfoListener) {
        // Ask for the complete GPU info if none is known yet
        if (this.pending == null) {
            this.gpuDataManager.RequestCompleteGpuInfoIfNeeded();
        }
        super.setHandler(gpuInfoListener);
    }

    final void refreshGpuInfo() {
        GPUInfo gpuInfo = this.gpuDataManager.GetGPUInfo();
        this.pending = new KeyValue(gpuInfo.getGl_vendor(), gpuInfo.getGl_renderer());
        // The handler is cleared after one call, so each handler set gets at most one onChange.
        if (this.handler != null) {
            this.handler.onChange();
            this.handler = null;
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        try {
            // The finally block runs the superclass finalizer even when removing the observer
            // throws.
            this.gpuDataManager.RemoveObserver(this.gpuObserver);
        } finally {
            super.finalize();
        }
    }
}
