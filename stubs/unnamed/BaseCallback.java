// Stand-in for the Play services Cast client's connection callbacks (closed host code).
package unnamed;

/** Told when the Cast client's connection to a device comes up, is suspended or fails. */
public abstract class BaseCallback {
    public abstract void onConnected();

    public abstract void onConnectionSuspended(int cause);

    public abstract void onConnectionFailed(int errorCode);
}
