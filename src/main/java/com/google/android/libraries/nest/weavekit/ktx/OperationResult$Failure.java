package com.google.android.libraries.nest.weavekit.ktx;

/** Represents a failure result */
final public class OperationResult$Failure extends OperationResult {
  private final Throwable cause;

  public OperationResult$Failure(final Operation operation, final Throwable cause) {
    // Passes null for the marker, which the base constructor ignores.
    super(operation, null);
    this.cause = cause;
  }

  public final Throwable getCause() {
    return cause;
  }
}
