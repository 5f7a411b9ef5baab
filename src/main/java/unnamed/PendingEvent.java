package unnamed;

/** An event held back until the logger flushes; the converter turns it into the logged proto. */
public interface PendingEvent {
}
