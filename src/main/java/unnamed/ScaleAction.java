/*
 * Defers a call to target.l with the scale fixed at construction, made again on each run.
 */
package unnamed;

final class ScaleAction implements Action {
    final float scale;
    final aqf target;

    public ScaleAction(aqf target, float scale) {
        this.target = target;
        this.scale = scale;
    }

    @Override
    public final void run() {
        this.target.l(this.scale);
    }
}
