package unnamed;

/** An acknowledgement result: carries no data beyond the fact that the request was accepted. */
public final class Ack {
    public Ack() {
    }
}
