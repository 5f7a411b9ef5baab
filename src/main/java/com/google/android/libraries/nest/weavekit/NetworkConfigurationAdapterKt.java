/*
 * Holds the logger used by NetworkConfigurationAdapter's null-returning checks.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.Logger2;

public final class NetworkConfigurationAdapterKt {
   static final Logger2 logger = Logger2.create();
}
