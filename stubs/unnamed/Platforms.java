// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** Why an event failed the verifier (5: its payload could not be read). */
public final class Platforms {
    public final int number;

    private Platforms(int number) {
        this.number = number;
    }

    public static Platforms forNumber(int number) {
        return new Platforms(number);
    }
}
