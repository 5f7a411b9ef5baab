/*
 * Cancels the animation tied to an operation: a() clears the view's animation, ends the
 * container's transition for that view, then calls b() on the stored fragmentOperation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class OperationAnimationCanceler implements tn {
  
  final View view;
  final ViewGroup container;
  final bc fragmentOperation;
  final db operation;
  
  @Override
  public final void a() {
    this.view.clearAnimation();
    this.container.endViewTransition(this.view);
    this.fragmentOperation.b();
    if (cm.V(2)) {
      final StringBuilder sb = new StringBuilder();
      sb.append("Animation from operation ");
      sb.append(this.operation);
      sb.append(" has been cancelled.");
    }
  }
  
  /**
   * All four references are stored as given; a() dereferences view, container and
   * fragmentOperation.
   */
  public OperationAnimationCanceler(final View view, final ViewGroup container, final bc fragmentOperation, final db operation) {
    this.view = view;
    this.container = container;
    this.fragmentOperation = fragmentOperation;
    this.operation = operation;
  }
}
