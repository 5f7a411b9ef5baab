/*
 * One-shot callback that AnimationController stores while its animator is missing and runs in
 * createAnimator.
 */
package unnamed;

interface PendingAction {
    void perform();
}
