/*
 * Forwards GpuDataManager's info update callback to GpuInfoProvider.refreshGpuInfo, which rereads
 * vendor and renderer.
 */
package unnamed;

import com.opera.android.op.GpuDataManagerObserver;

final class GpuInfoObserver extends GpuDataManagerObserver {
    final GpuInfoProvider provider;

    GpuInfoObserver(GpuInfoProvider gpuInfoProvider) {
        this.provider = gpuInfoProvider;
    }

    @Override
    public final void OnGpuInfoUpdate() {
        this.provider.refreshGpuInfo();
    }
}
