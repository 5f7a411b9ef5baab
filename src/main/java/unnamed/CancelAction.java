/*
 * Reacts to a dialog being cancelled in one of three ways chosen by kind: finishing the host
 * activity, cancelling a future, or running a callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.common.util.concurrent.ListenableFuture;

public final class CancelAction implements DialogInterface.OnCancelListener {
	@Override
	public final void onCancel(final DialogInterface p1) {
		// The target is cast according to kind, so kind must match the constructor used; for
		// example, kind 0 with a future throws ClassCastException here.
		switch (this.kind) {
			case 0:
				{
					((SetupHostActivity) (this.target)).finish();
					break;
				}
			case 1:
				{
					((ListenableFuture) (this.target)).cancel(true);
					break;
				}
			default:
				{
					if (this.target != null) {
						((ActionCallback) (this.target)).run();
					}
					break;
				}
			}
	}

    private final int kind;
    public final java.lang.Object target;

    public CancelAction(final SetupHostActivity setupHost, final int kind) {
        this.kind = kind;
		this.target = setupHost;
    }
	
	public CancelAction(final ActionCallback loadingScreen2, final int kind) {
        this.kind = kind;
		this.target = loadingScreen2;
    }
	
	public CancelAction(final ListenableFuture systemFeatures, final int kind) {
        this.kind = kind;
		this.target = systemFeatures;
    }
}
