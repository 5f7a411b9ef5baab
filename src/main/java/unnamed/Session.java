package unnamed;

/** A session of the app's map and location client (MainSession, MapSession). */
public interface Session {
    /** Lets go of what the session holds for the device; the kept sessions hold nothing. */
    default void release(Object device) {
    }
}
