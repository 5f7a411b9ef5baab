package unnamed;

/** Source of the value kept for one locale (an announcement container result gives its container). */
public interface LocaleSource {
    Object get();
}
