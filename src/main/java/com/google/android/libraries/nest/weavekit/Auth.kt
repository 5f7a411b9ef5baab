package com.google.android.libraries.nest.weavekit

/** Authentication methods supported by Weave devices. */
public sealed class Auth {
  /** Authentication using an EntryKey. */
  public data class EntryKeyAuth(val entryKey: EntryKey) : Auth() {
    /**
     * Takes the raw string and wraps it in an EntryKey.
     */
    public constructor(entryKey: String) : this(EntryKey(entryKey))
  }

  /** Authentication using an AccessToken. */
  public data class AccessTokenAuth(val accessToken: AccessToken) : Auth() {
    /**
     * Takes the raw string and wraps it in an AccessToken.
     */
    public constructor(accessToken: String) : this(AccessToken(accessToken))
  }
}
