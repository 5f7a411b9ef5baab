package unnamed;

/**
 * Receives a logged event; held with the event it is given in one of PlacesHelper's pairs.
 */
public interface EventSink {
}
