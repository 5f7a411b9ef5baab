// Stand-in for the support library's collapsible search view (renamed members): only what TaskRunnable's support group uses.
package unnamed;

/** a() collapses the view; c(expanded) sets whether it is expanded. */
public class CollapsibleHost {
    public boolean expanded;

    public void a() {
        c(false);
    }

    public void c(boolean expanded) {
        this.expanded = expanded;
    }
}
