// Stand-in for the support library's StaggeredGridLayoutManager (renamed members): only what TaskRunnable's support group uses.
package android.support.v7.widget;

/** H() checks the spans for gaps; here a gap is only marked, and the check clears the mark. */
public class StaggeredGridLayoutManager {
    public boolean gapMarked;

    public boolean H() {
        boolean had = gapMarked;
        gapMarked = false;
        return had;
    }
}
