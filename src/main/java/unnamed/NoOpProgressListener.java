package unnamed;

/**
 * Ignores both completion and status changes.
 */
public final class NoOpProgressListener implements ConnectionListener {
	@Override
	public final void onFinished() {
	}

	@Override
	public final void onStatusChanged(final int status) {
	}
}
