package com.google.android.libraries.nest.weavekit;

import nl.Weave.DeviceManager.WeaveDeviceManager;

/** Makes the Weave device managers the client works with (a fresh one per call). */
public interface WeaveDeviceManagerFactory {
    WeaveDeviceManager create();
}
