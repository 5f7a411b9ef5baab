// Stand-in for the Play services Cast client listener (closed host code).
package unnamed;

/** Connection events of a CastClient; each defaults to doing nothing. */
public abstract class CastClientListener {
    public void onConnected() {
    }

    public void onConnectionFailed(int errorCode) {
    }

    public void onConnectionSuspended(int cause) {
    }
}
