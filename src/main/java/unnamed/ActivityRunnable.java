package unnamed;

/**
 * A deferred step of an activity, chosen by kind. Kind 13 retries the wizard's move to the
 * previous page once the navigation in progress is over.
 */
final class ActivityRunnable implements Runnable {
    private final Object activity;
    private final int kind;

    ActivityRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                ((BaseWizardActivity) activity).goToPreviousPage();
                return;
            default:
                return;
        }
    }
}
