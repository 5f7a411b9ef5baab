package com.google.android.apps.wifisetup.app;

import unnamed.AppComponent;
import unnamed.LazyBase;

public final class WifiSetupApp extends LazyBase {
  @Override
  protected final AppComponent createAppComponent() {
    // The cast throws ClassCastException at runtime if generatedComponent() returns anything other
    // than an AppComponent.
    return (AppComponent) generatedComponent();
  }
}
