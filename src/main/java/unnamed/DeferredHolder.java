package unnamed;

public class DeferredHolder {
	GpuInfoListener handler;
	KeyValue pending;
	
	/**
	 * While a value is pending, the handler gets onChange at once and is not stored.
	 */
	public void setHandler(final GpuInfoListener handler) {
		if (pending == null) {
			this.handler = handler;
		} else {
			handler.onChange();
		}
	}
}
