// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** A value that may be absent (EmptyWrapper) or present (WrapperImpl). */
public abstract class Wrapper {
    public static Wrapper of(Object value) {
        return new WrapperImpl(value);
    }
}
