/*
 * Adapts three kinds of source into a java.util.Function chosen by kind. The choice is made on
 * each apply call, so input and result types depend on kind. andThen and compose take the same
 * default path whatever kind is.
 */
package unnamed;

import android.os.Bundle;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The kind value picks one of three behaviours, and the constructors do not check it against the
 * source. Use kind 0 with a Bundle and kind 1 with a SetupViewModel. Any other kind needs a
 * LocaleSource, otherwise apply throws ClassCastException.
 */
public final class TaggedFunction implements Function {
    private final int kind;
    public final Object source;

    public TaggedFunction(LocaleSource localeSource, int kind) {
        this.kind = kind;
        this.source = localeSource;
    }

    public TaggedFunction(Bundle bundle, int kind) {
        this.kind = kind;
        this.source = bundle;
    }
    public TaggedFunction(SetupViewModel controller, int kind) {
        this.kind = kind;
        this.source = controller;
    }


    /**
     * All branches use the interface default, so kind has no effect on composition.
     */
    @Override
    public final Function andThen(final Function function) {
        switch (kind) {
            case 0: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            default: {
                return Function.super.andThen(function);
            }
        }
    }

    /**
     * Same as andThen: every kind gets the default compose.
     */
    @Override
    public final Function compose(final Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            default: {
                return Function.super.compose(function);
            }
        }
    }
    /**
     * Kind 0 expects a BundleConverter input, kind 1 a BootstrapHomeDevice, and any other kind a
     * Locale; a wrong input type throws ClassCastException.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0: {
                final Object source = this.source;
                // Returns the converter's future, built from the held Bundle.
                return ((BundleConverter) o).createFromBundle((Bundle) source);
            }
            case 1: {
                final Object source = this.source;
                final BootstrapHomeDevice device = (BootstrapHomeDevice) o;
                final QueueHolder queue = ((SetupViewModel) source).service;
                // getClass calls here act as null checks and throw NullPointerException early.
                device.getClass();
                queue.getClass();
                final String ipAddress = device.ipAddress;
                final int webPort = device.webPort;
                final int webHttpsPort = device.webHttpsPort;
                final int version = device.version;
                final String deviceId = device.deviceId;
                final Object lock = DeviceConnection.LOCK;
                // Each dependency comes from a Factory held in a QueueHolder field, so the casts
                // rely on how that holder was filled.
                final WifiConnector wifiConnector = (WifiConnector) ((Factory) queue.tail).get();
                wifiConnector.getClass();
                final ScriptEnvironment environment = (ScriptEnvironment) ((Factory) queue.pending).get();
                environment.getClass();
                final BootstrapEventLogger eventLogger = ((ScopedProvider) queue.buffer).get();
                final SessionState sessionState = (SessionState) ((Factory) queue.stash).get();
                sessionState.getClass();
                // Each call builds a new connection with its own single-thread executor, using the
                // device's web ports and version.
                return new DeviceConnection(
                        new DeviceAddress(ipAddress, webPort, webHttpsPort),
                        version,
                        1,
                        null,
                        deviceId,
                        null,
                        Executors.newSingleThreadExecutor(),
                        wifiConnector,
                        environment,
                        eventLogger,
                        sessionState,
                        null,
                        null,
                        null
                );
            }
            default: {
                // Only the LocaleSource decides the result; the input is cast but not otherwise
                // used.
                final LocaleSource localeSource = (LocaleSource) this.source;
                final Locale locale = (Locale) o;
                return localeSource.get();
            }
        }
    }
}
