/*
 * Navigation actions, each with a fixed request code; NEXT and NEXT_PAGE_UPDATED share 13.
 */
package unnamed;

public enum NavigationAction {
  NEXT(13),
  NEXT_PAGE_UPDATED(13),
  EXIT(22),
  BACKGROUND(47),
  BACK(14);

  public final int requestCode;

  NavigationAction(int requestCode) {
    this.requestCode = requestCode;
  }
}
