/*
 * Setup modes, each with a fixed integer code; UNKNOWN uses -1.
 */
package unnamed;

public enum SetupMode {
  // Out-Of-Box-Experience
  OOBE(0),
  STANDALONE(1),
  LIVE_CARD(2),
  UNKNOWN(-1);

  public final int code;

  SetupMode(int code) {
    this.code = code;
  }
}
