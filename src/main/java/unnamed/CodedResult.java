/*
 * Pairs one value, whose type depends on the constructor used, with an int code. The Typeface
 * constructor always sets the code to 0, and the int-only constructor leaves the value null.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

/** Pairs a value with an integer code. */
public final class CodedResult {
  public final Object value;
  public final int code;

  public CodedResult(ConnectionResult value, int code) {
    Preconditions.checkNotNull(value);
    this.value = value;
    this.code = code;
  }

  public CodedResult(int code) {
    this.value = null;
    this.code = code;
  }

  public CodedResult( Ack value, int code) {
    this.value = value;
    this.code = code;
  }

  public CodedResult( Typeface value) {
    this.value = value;
    this.code = 0;
  }

  /**
   * Here the code field carries the cookie passed in alongside the Handler.
   */
  public CodedResult( Handler requestResult, int cookie) {
    this.value = requestResult;
    this.code = cookie;
  }
}
