package com.google.android.libraries.nest.weavekit;

import unnamed.ClassLogger;

public final class NetworkConfigurationAdapterKt {
   /**
    * Single shared logger for NetworkConfigurationAdapter, created once when this class loads.
    */
   static final ClassLogger logger = ClassLogger.create();
}
