/*
 * Immutable pair of a setup stage and the code reported for it.
 */
package unnamed;

public final class StageResult {
    public StageResult(RequestType stage, int code) {
        this.stage = stage;
        this.code = code;
    }

    public final RequestType stage;
    public final int code;
}
