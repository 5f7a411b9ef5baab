/*
 * Holder class that cannot be instantiated; registerAllExtensions leaves the registry unchanged.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.ProtoExtensionRegistry;

public final class NestKeyStoreDB {
  private NestKeyStoreDB() {
  }

  public static void registerAllExtensions(ProtoExtensionRegistry extensions) {
  }
}
