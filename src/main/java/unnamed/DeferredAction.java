/*
 * Replays one AnimationController call, chosen by an int code, once the controller's animator
 * exists.
 */
package unnamed;

public final class DeferredAction implements PendingAction {
    private final int action;
    public final AnimationController controller;

    public DeferredAction(AnimationController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void perform() {
        // Codes 0 to 3 call playMain, playIntro, playOutroPrimary and playOutroSecondary; any
        // other value, such as the 4 used by pause, calls pause.
        switch (this.action) {
            case 0:
                this.controller.playMain();
                return;
            case 1:
                this.controller.playIntro();
                return;
            case 2:
                this.controller.playOutroPrimary();
                return;
            case 3:
                this.controller.playOutroSecondary();
                return;
            default:
                this.controller.pause();
                return;
        }
    }
}
