// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import java.util.ArrayDeque;
import java.util.Map;

/** One payload's walk: where its reports go and what they say about the app. */
public final class ScanState {
    private final ChipLogBuilder logSource;
    private final EventWriter writer;
    private final VerifierRequest request;
    private final int length;

    public ScanState(ChipLogBuilder logSource, Map typeMap, EventWriter writer, VerifierRequest request, int length, ArrayDeque deque, Object unused1, Object unused2) {
        this.logSource = logSource;
        this.writer = writer;
        this.request = request;
        this.length = length;
    }

    /** A report of the given reason about this payload. */
    public ProtoBuilder newEvent(int reason) {
        ProtoBuilder event = ClientInfo.DEFAULT_INSTANCE.createBuilder();
        event.copyOnWrite();
        ClientInfo info = (ClientInfo) event.instance;
        info.packageName = request.context.getPackageName();
        info.versionCode = logSource.versionOf(request.context);
        info.payloadSize = length;
        info.reason = Platforms.forNumber(reason);
        return event;
    }

    public void report(ProtoBuilder event) {
        writer.write((ClientInfo) event.build());
    }
}
