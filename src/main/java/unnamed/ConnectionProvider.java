package unnamed;

/**
 * Supplies the connection that callers should use.
 */
public interface ConnectionProvider {
  BrightnessControl getConnection();

  /** The same connection, as the device pages ask for it. */
  default BrightnessControl getDevice() {
    return getConnection();
  }
}
