// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

public final class WrapperImpl extends Wrapper {
    public final Object value;

    WrapperImpl(Object value) {
        this.value = value;
    }
}
