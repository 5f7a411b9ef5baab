// Stand-in for Play services' measurement service owner (closed host code): only the member the app calls.
package unnamed;

/** The owner that DrmSession's first form takes; acquire() is called once before timing starts. */
public class SessionOwner {
    public void acquire() {
    }
}
