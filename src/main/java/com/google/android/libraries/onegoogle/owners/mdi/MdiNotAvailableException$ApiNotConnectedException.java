package com.google.android.libraries.onegoogle.owners.mdi;

import unnamed.MdiNotAvailableException;

/** Exception type used to denote that the API is not connected. */
final class MdiNotAvailableException$ApiNotConnectedException extends MdiNotAvailableException {
  /**
   * Sets no message or cause; callers tell this case apart only by its type.
   */
  public MdiNotAvailableException$ApiNotConnectedException() {}
}
