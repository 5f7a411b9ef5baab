package com.google.android.libraries.nest.weavekit.ktx;

/** Represents a successful result */
final public class OperationResult$Success extends OperationResult {
  /**
   * May be null; orNull then looks the same as a failure.
   */
  private final Object data;

  public OperationResult$Success(final Operation operation, final Object data) {
    super(operation, null);
    this.data = data;
  }

  public final Object getData() {
    return data;
  }
}
