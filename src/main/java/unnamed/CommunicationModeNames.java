package unnamed;

/**
 * How an action dialog reports its result (1 broadcast, 2 activity result, 3 host) by name, as the
 * dialog data is parcelled; and the start of a new action dialog.
 */
public final class CommunicationModeNames {
    private CommunicationModeNames() {
    }

    /** The parcelled name of a result mode; ParcelCreators reads it back. */
    public static String e(int mode) {
        switch (mode) {
            case 1:
                return "BROADCAST";
            case 2:
                return "ACTIVITY_RESULT";
            case 3:
                return "HOST";
            default:
                return "null";
        }
    }

    public static DialogBuilder newDialogBuilder() {
        return new DialogBuilder();
    }
}
