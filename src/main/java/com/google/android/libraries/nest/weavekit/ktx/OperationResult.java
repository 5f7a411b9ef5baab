package com.google.android.libraries.nest.weavekit.ktx;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A structured response for the result of a Weave operation. */
public abstract class OperationResult {
  /**
   * Set once at construction; every result derived below copies it forward unchanged.
   */
  private final Operation operation;

  /**
   * The marker argument is never read, and both subclasses pass null.
   */
  public OperationResult(final Operation operation, final DefaultConstructorMarker marker) {
    this.operation = operation;
  }

  /** The operation the result refers to. */
  public final Operation getOperation() {
    return operation;
  }

  /**
   * Returns the result data or `null` if a failure.
   */
  public final Object orNull() {
    // A success whose data is null also returns null here, so a null return does not by itself
    // mean failure.
    if (this instanceof Success) {
      return ((Success) this).getData();
    } else {
      return null;
    }
  }

  /** Returns whether the operation succeeded. */
  public final boolean isSuccess() {
    return this instanceof Success;
  }

  /** Returns whether the operation failed. */
  public final boolean isFailure() {
    return this instanceof Failure;
  }

  /**
   * Applies [transform] to the operation result on success.
   */
  public final Object map(final Function2 transform, final Continuation continuation) {
    if (this instanceof Success) {
      return transform.invoke(((Success) this).getData(), continuation);
    } else if (this instanceof Failure) {
      return new Failure(getOperation(), ((Failure) this).getCause());
    } else {
      // Only Success and Failure are handled; any other subclass ends up here.
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Returns a new OperationResult containing the result of applying [transform] to this operation's
   * data on success.
   */
  public final OperationResult mapResult(final Function1 transform) {
    // A success is rebuilt with the same operation around the transformed data, and the transform
    // never runs on a failure.
    if (this instanceof Success) {
      return new Success(
          getOperation(), transform.invoke(((Success) this).getData()));
    } else if (this instanceof Failure) {
      return new Failure(getOperation(), ((Failure) this).getCause());
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Returns this result after invoking [action] if the operation is a failure.
   */
  public final OperationResult onFailure(final Function1 action) {
    if (this instanceof Failure) {
      action.invoke(((Failure) this).getCause());
    }
    // Returns the same instance either way, so calls can be chained.
    return this;
  }

  /**
   * Returns this result after invoking [action] if the operation is a success.
   */
  public final OperationResult onSuccess(final Function1 action) {
    if (this instanceof Success) {
      action.invoke(((Success) this).getData());
    }
    return this;
  }

  /**
   * Returns the result data if the operation is a success, or throws the cause if it is not.
   */
  public final Object getOrThrow() throws Throwable {
    if (this instanceof Success) {
      return ((Success) this).getData();
    } else if (this instanceof Failure) {
      // The stored cause is thrown as is, not wrapped.
      throw ((Failure) this).getCause();
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Returns the exception if the operation is a failure, or throws an IllegalStateException if it
   * is a success.
   */
  public final Throwable causeOrThrow() {
    if (this instanceof Success) {
      throw new IllegalStateException("Cannot return a cause for a success response.");
    } else if (this instanceof Failure) {
      return ((Failure) this).getCause();
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  /** Represents a successful result */
  public static final class Success extends OperationResult {
    /**
     * May be null; orNull then looks the same as a failure.
     */
    private final Object data;

    public Success(final Operation operation, final Object data) {
      super(operation, null);
      this.data = data;
    }

    public final Object getData() {
      return data;
    }
  }

  /** Represents a failure result */
  public static final class Failure extends OperationResult {
    private final Throwable cause;

    public Failure(final Operation operation, final Throwable cause) {
      // Passes null for the marker, which the base constructor ignores.
      super(operation, null);
      this.cause = cause;
    }

    public final Throwable getCause() {
      return cause;
    }
  }
}
