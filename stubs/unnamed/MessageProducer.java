// Stand-in for the Play services ClearcutLogger.MessageProducer (closed host code): only the members called.
package unnamed;

/** Makes an event's payload (a ProtoByteString) when the event is built. */
public interface MessageProducer {
    Object produce();
}
