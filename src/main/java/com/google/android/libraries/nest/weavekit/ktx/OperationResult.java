package com.google.android.libraries.nest.weavekit.ktx;

import unnamed.BinaryFunction;
import unnamed.ConstructorMarker;
import unnamed.CoroutineContinuation;
import unnamed.UnaryFunction;
import unnamed.UnmatchedBranchException;

/** A structured response for the result of a Weave operation. */
public abstract class OperationResult {
  /**
   * Set once at construction; every result derived below copies it forward unchanged.
   */
  private final Operation operation;

  /**
   * The marker argument is never read, and both subclasses pass null.
   */
  public OperationResult(final Operation operation, final ConstructorMarker marker) {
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
    if (this instanceof OperationResult$Success) {
      return ((OperationResult$Success) this).getData();
    } else {
      return null;
    }
  }

  /** Returns whether the operation succeeded. */
  public final boolean isSuccess() {
    return this instanceof OperationResult$Success;
  }

  /** Returns whether the operation failed. */
  public final boolean isFailure() {
    return this instanceof OperationResult$Failure;
  }

  /**
   * Applies [transform] to the operation result on success.
   */
  public final Object map(final BinaryFunction transform, final CoroutineContinuation continuation) {
    if (this instanceof OperationResult$Success) {
      return transform.invoke(((OperationResult$Success) this).getData(), continuation);
    } else if (this instanceof OperationResult$Failure) {
      return new OperationResult$Failure(getOperation(), ((OperationResult$Failure) this).getCause());
    } else {
      // Only Success and Failure are handled; any other subclass ends up here.
      throw new UnmatchedBranchException();
    }
  }

  /**
   * Returns a new OperationResult containing the result of applying [transform] to this operation's
   * data on success.
   */
  public final OperationResult mapResult(final UnaryFunction transform) {
    // A success is rebuilt with the same operation around the transformed data, and the transform
    // never runs on a failure.
    if (this instanceof OperationResult$Success) {
      return new OperationResult$Success(
          getOperation(), transform.invoke(((OperationResult$Success) this).getData()));
    } else if (this instanceof OperationResult$Failure) {
      return new OperationResult$Failure(getOperation(), ((OperationResult$Failure) this).getCause());
    } else {
      throw new UnmatchedBranchException();
    }
  }

  /**
   * Returns this result after invoking [action] if the operation is a failure.
   */
  public final OperationResult onFailure(final UnaryFunction action) {
    if (this instanceof OperationResult$Failure) {
      action.invoke(((OperationResult$Failure) this).getCause());
    }
    // Returns the same instance either way, so calls can be chained.
    return this;
  }

  /**
   * Returns this result after invoking [action] if the operation is a success.
   */
  public final OperationResult onSuccess(final UnaryFunction action) {
    if (this instanceof OperationResult$Success) {
      action.invoke(((OperationResult$Success) this).getData());
    }
    return this;
  }

  /**
   * Returns the result data if the operation is a success, or throws the cause if it is not.
   */
  public final Object getOrThrow() throws Throwable {
    if (this instanceof OperationResult$Success) {
      return ((OperationResult$Success) this).getData();
    } else if (this instanceof OperationResult$Failure) {
      // The stored cause is thrown as is, not wrapped.
      throw ((OperationResult$Failure) this).getCause();
    } else {
      throw new UnmatchedBranchException();
    }
  }

  /**
   * Returns the exception if the operation is a failure, or throws an IllegalStateException if it
   * is a success.
   */
  public final Throwable causeOrThrow() {
    if (this instanceof OperationResult$Success) {
      throw new IllegalStateException("Cannot return a cause for a success response.");
    } else if (this instanceof OperationResult$Failure) {
      return ((OperationResult$Failure) this).getCause();
    } else {
      throw new UnmatchedBranchException();
    }
  }
}
