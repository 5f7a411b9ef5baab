/*
 * Connection listener that ignores both successful connections and error statuses.
 */
package unnamed;

public final class NoOpProgressListener implements ConnectionListener {
	@Override
	public final void onConnected() {
	}

	@Override
	public final void onError(final int status) {
	}
}
