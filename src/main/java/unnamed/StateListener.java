/*
 * One-method callback that ObservableStatus implementations add and remove.
 */
package unnamed;

public interface StateListener {
   void onChanged();
}
