// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** A message the verifier's walk has entered and will come back to. */
public final class ScanFrame {
    public final int typeId;
    public final Integer limit;
    public final int start;
    public final boolean allowUnknown;
    public final int fieldNumber;

    public ScanFrame(int typeId, Integer limit, int start, boolean allowUnknown, int fieldNumber) {
        this.typeId = typeId;
        this.limit = limit;
        this.start = start;
        this.allowUnknown = allowUnknown;
        this.fieldNumber = fieldNumber;
    }
}
