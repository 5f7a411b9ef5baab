package unnamed;

/**
 * Hands a country code to its callback when run. Kind 6 is the default code used when no location
 * is known, kind 7 the code used after the location lookup failed; both deliver it the same way.
 */
public final class RunnableTask implements Runnable {
    private final CastSession2 callback;
    private final String countryCode;
    private final int kind;

    public RunnableTask(CastSession2 callback, String countryCode, int kind, byte[] unused) {
        this.callback = callback;
        this.countryCode = countryCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
            case 7:
                callback.onResult(countryCode);
                return;
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
