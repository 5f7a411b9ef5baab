// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** The verifier's report writer while reports are on: each report is logged to its own log source. */
public final class VerifierWithBasis implements EventWriter {
    private final LogSettings settings;

    public VerifierWithBasis(LogSettings settings) {
        this.settings = settings;
    }

    @Override
    public void write(ClientInfo event) {
        LogRequest request = new LogRequest(settings, new LogEventMessageBuilder(), () -> ProtoByteString.copyFrom(event.toByteArray()), null);
        request.eventCode = event.reason == null ? 1 : event.reason.number;
        request.messageBuilder.setEventCode(request.eventCode);
        settings.api().newRequest(request);
    }
}
