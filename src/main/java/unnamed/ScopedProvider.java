package unnamed;

/*
 * Provides a BootstrapEventLogger built from the factory.
 */
public final class ScopedProvider implements Supplier3 {
  private final Factory factory;

  @Override
  public final BootstrapEventLogger get() {
    // Each call creates a new logger over the same factory.
    return new BootstrapEventLogger(factory);
  }

  public ScopedProvider(Factory factory) {
    this.factory = factory;
  }
}
