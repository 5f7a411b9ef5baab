/*
 * Builds DeviceManager instances from a replaceable factory, binding each to a Looper, the main
 * one by default.
 */
package com.google.android.libraries.nest.weavekit;

import android.os.Looper;

import nl.Weave.DeviceManager.WeaveDeviceManager;

import unnamed.DeviceManagerFactory2;
import unnamed.DeviceManagerImpl;

public final class WeaveClient {
   private WeaveDeviceManagerFactory factory = new DeviceManagerFactory2();

   private WeaveClient() {
   }

   public static WeaveClient getInstance() {
      // Returns a fresh client on each call, so a factory set on one instance does not affect
      // another.
      return new WeaveClient();
   }

   public static void setDebugLoggingEnabled(boolean enabled) {
      WeaveDeviceManager.setLoggingEnabled(enabled);
   }

   public DeviceManager createDeviceManager() {
      return this.createDeviceManager(Looper.getMainLooper());
   }

   public DeviceManager createDeviceManager(Looper looper) {
      return new DeviceManagerImpl(this.factory.create(), looper);
   }

   public void setFactory(WeaveDeviceManagerFactory factory) {
      // Null restores the default factory, so factory is never null when createDeviceManager uses
      // it.
      if(factory == null) {
         this.factory = new DeviceManagerFactory2();
      } else {
         this.factory = factory;
      }

   }
}
