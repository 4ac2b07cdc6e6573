package unnamed;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Acts only on HttpException; any other throwable passes with no effect.
 */
final class DeviceErrorLogger implements iwo {
	final CommentRepository repository;

	DeviceErrorLogger(CommentRepository repository) {
		this.repository = repository;
	}

	@Override
	public final void call(Object object) {
		Throwable e = (Throwable) object;
		if (e instanceof HttpException) {
			HttpException h = (HttpException) e;
			h.code();
		}
	}
}
