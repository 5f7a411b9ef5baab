package unnamed;

/** A session of the app's map and location client (MainSession, MapSession). */
public interface Session {
}
