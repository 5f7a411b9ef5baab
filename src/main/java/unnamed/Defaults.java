package unnamed;

/**
 * Has no fields or methods; only a public no-argument constructor.
 */
final class Defaults {
    public Defaults() {
    }
}
