/*
 * Stores a loaded bitmap in the holder's classifier slot, hands that holder to owner.b, then calls
 * owner.a() once both are set.
 */
package unnamed;

import android.graphics.Bitmap;

final class BitmapLoadCallback
		implements BitmapResultListener {
	final NotificationOwner owner;
	final ClassifierHolder holder;

	public BitmapLoadCallback(NotificationOwner notificationOwner, ClassifierHolder classifierHolder) {
		this.owner = notificationOwner;
		this.holder = classifierHolder;
	}

	@Override
	public final void onBitmapResult(Bitmap bitmap) {
		holder.classifier = bitmap;
		owner.b = holder;
		owner.a();
	}
}
