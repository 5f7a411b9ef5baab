package unnamed;

/** One launch waiting for its result: the fragment that asked (by who) and its request code. */
public final class PendingIntentRecord {
    public final String who;
    public final int requestCode;

    public PendingIntentRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
