/*
 * Four volatile fields, null until set, visible across threads.
 */
package unnamed;

public final class ProbeState {
    volatile Long thirdTime;
    volatile Long secondTime;
    public volatile Long firstTime;
    volatile String name;
}
