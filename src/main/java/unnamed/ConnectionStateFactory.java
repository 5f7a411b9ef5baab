/*
 * Supplier that builds a new ConnectionStateHolder from the two stored factories on every create()
 * or get() call, passing null as the third argument.
 */
package unnamed;

public final class ConnectionStateFactory implements Supplier3 {
  private final Factory first;

  private final Factory second;

  public ConnectionStateFactory(
      Factory first,
      Factory second) {



    this.first = first;
    this.second = second;
  }

  @Override
  public final ConnectionStateHolder create() {
    return new ConnectionStateHolder(first, second, null);
  }

  @Override
  public final Object get() {
    return create();
  }


}
