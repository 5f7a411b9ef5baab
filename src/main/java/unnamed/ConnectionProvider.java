package unnamed;

/**
 * Supplies the connection that callers should use.
 */
public interface ConnectionProvider {
  BrightnessControl getConnection();
}
