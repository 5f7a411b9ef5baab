package unnamed;

/** A Play services client the screen holds while it is connected; disconnect() lets it go. */
public interface ManagedClient {
    void disconnect();
}
