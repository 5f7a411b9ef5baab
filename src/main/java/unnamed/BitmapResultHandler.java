/*
 * Receives a loaded bitmap and gives it to the owning PlaybackController as artwork: type 0 passes
 * the bitmap as loaded with second argument 3, and any other type scales it first and passes 0.
 */
package unnamed;

import android.graphics.Bitmap;

final class BitmapResultHandler implements BitmapResultListener {
    private final int type;
    final PlaybackController owner;
    @Override
    public final void onBitmapResult(Bitmap loaded) {
        switch (this.type) {
            case 0: {
                this.owner.setArtwork(loaded, 3);
                return;
            }
            default: {
                Bitmap scaled = PlaybackController.scaleArtwork(loaded);
                this.owner.setArtwork(scaled, 0);
            }
        }
    }
    public BitmapResultHandler(PlaybackController owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
