package unnamed;

/** The value of a one-shot navigation event; observers only tell it apart by its type. */
final class EventPayload {
}
