package com.google.android.libraries.onegoogle.owners.mdi;

import unnamed.MdiNotAvailableException;

/** Exception type used to denote a developer error. */
final class MdiNotAvailableException$DeveloperErrorException extends MdiNotAvailableException {
  /**
   * Sets no message or cause; callers tell this case apart only by its type.
   */
  public MdiNotAvailableException$DeveloperErrorException() {}
}
