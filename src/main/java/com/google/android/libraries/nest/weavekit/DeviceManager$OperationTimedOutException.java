package com.google.android.libraries.nest.weavekit;

import java.util.Locale;

import unnamed.DeviceOperation;

public class DeviceManager$OperationTimedOutException extends RuntimeException {

    public DeviceManager$OperationTimedOutException(DeviceOperation operation,
                                                    long timeMillis) {
        // Formats with the default locale, so %,d groups digits by locale, e.g. 12345 becomes
        // "12,345" in US English. A null operation throws NullPointerException here.
        super(String.format(Locale.getDefault(), "Operation %s failed after %,d ms.",
                operation.name(), timeMillis));
    }
}
