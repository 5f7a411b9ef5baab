package unnamed;

/** A value made on first use and kept from then on (Dagger's Lazy shape). */
public interface LazyProvider {
    Object get();
}
