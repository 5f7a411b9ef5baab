package unnamed;

/** Takes a finished client-info event (the verifier's report) and writes it out. */
public interface EventWriter {
  void write(ClientInfo event);
}
