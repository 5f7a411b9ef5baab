package com.google.android.apps.wifisetup.app;

import unnamed.AppComponent2;
import unnamed.LazyBase;

public final class WifiSetupApp extends LazyBase {
  @Override
  protected final AppComponent2 createAppComponent() {
    // The cast throws ClassCastException at runtime if component() returns anything other than an
    // AppComponent2.
    return (AppComponent2) component();
  }
}
