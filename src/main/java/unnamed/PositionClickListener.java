/*
 * Receives the index of a clicked item.
 */
package unnamed;

public interface PositionClickListener {
    void onPositionClicked(int position);
}
