/*
 * Defers a call to target.k with the index fixed at construction, made again on each run.
 */
package unnamed;

final class IndexAction implements Action {
    final int index;
    final aqf target;

    public IndexAction(aqf target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        this.target.k(this.index);
    }
}
