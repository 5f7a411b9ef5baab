// Stand-in for the Play services API client base (BaseGmsClient, closed host code): only the members the app calls.
package unnamed;

/**
 * A client of one Play services service. Without Play services it never connects, so there is
 * never a connection to drop.
 */
public abstract class BaseClient {
    protected BaseClient() {
    }

    /** Drops the connection to the service, giving the reason for the logs. */
    public void logMessage(String reason) {
    }
}
