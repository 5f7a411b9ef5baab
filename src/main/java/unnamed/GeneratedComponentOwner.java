package unnamed;

/**
 * An activity, fragment or application that owns a component of the app graph. Injecting
 * classes cast the component it hands out to the level they need (ActivityComponent,
 * ViewModelFactory2, ...).
 */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
