package unnamed;

final class WizardLifecycleOwner implements aaa {
  private zv registry;

  @Override
  public final zv L() {
    return getRegistry();
  }

  public final zv getRegistry() {
    // Created on first access and reused afterwards, including through L().
    if (registry == null) {
      registry = new zv(this);
    }

    return registry;
  }

  public WizardLifecycleOwner() {}
}
