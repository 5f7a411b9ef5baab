package com.google.android.libraries.nest.weavekit;

import nl.Weave.DeviceManager.TargetDeviceModes;

/**
 * Each constant carries the Weave TargetDeviceModes value that the filter builder puts into the
 * criteria.
 */
public enum DeviceFilter$Mode {
    ANY(TargetDeviceModes.Any),
    USER_SELECTED(TargetDeviceModes.UserSelectedMode);

    public final TargetDeviceModes targetModes;

    DeviceFilter$Mode(TargetDeviceModes targetModes) {
        this.targetModes = targetModes;
    }
}
