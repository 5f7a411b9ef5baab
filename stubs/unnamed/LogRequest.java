// Stand-in for the Play services ClearcutLogger's event builder as its client library reads it (closed host code): only the members called.
package unnamed;

/**
 * One event on its way: the logger's settings, the event code, the event message, the producer of
 * its payload (the app's message, made when the event is built) and the log verifier, if any.
 */
public class LogRequest {
    public final LogSettings settings;
    public final String logSourceName;
    public final String logTag;
    public int eventCode;
    public final LogEventMessageBuilder messageBuilder;
    public final MessageProducer extras;
    public final VerifierProvider verifier;

    public LogRequest(LogSettings settings, LogEventMessageBuilder messageBuilder, MessageProducer extras, VerifierProvider verifier) {
        this.settings = settings;
        this.logSourceName = settings.logSourceName;
        this.logTag = settings.uploadAccountName;
        this.messageBuilder = messageBuilder;
        this.extras = extras;
        this.verifier = verifier;
    }
}
