/*
 * Holds a target and a mode and, when run, calls target.j for mode 0 and target.i for every other
 * mode, negative values included.
 */
package unnamed;

final class FlagAction implements Action {
    private final int mode;
    final aqf target;

    public FlagAction(aqf target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.j();
                return;
            default:
                this.target.i();
                return;
        }
    }
}
