/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.libraries.nest.weavekit;

public final class DeviceManagerImpl$EmptyCompletionHandler_IA {}
