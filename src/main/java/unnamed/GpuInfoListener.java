package unnamed;

/** Told when the GPU info held for crash reports changes. */
public interface GpuInfoListener {
    void onChange();
}
