package unnamed;

/** Hands out a value on request (a flag's current value, a session, ...). */
public interface ValueProvider {
    Object getValue();
}
