/*
 * Empty final class with no fields or methods; it holds nothing to call.
 */
package com.google.android.libraries.nest.weavekit;

public final class ExtensibleWeaveDeviceManager$LoggingCompletionHandler_IA {
}
