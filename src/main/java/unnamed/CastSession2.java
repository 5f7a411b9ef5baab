package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.Consumer;

/**
 * Holds the application context that the app's component is built over: AppComponent keeps it as
 * contextProvider, and its context providers hand out {@link #context}. In a device setup it is
 * the receiver of the country code found for the setup. For a places request it is the pending
 * result: {@link #result} is the task the request completes through setResult/setException.
 */
public final class CastSession2 {
    public final Object context;
    public final Object delegate;
    public final Object result;
    private final TaskCompletionSource source;

    public CastSession2(Context context) {
        this.context = context;
        this.delegate = null;
        this.result = null;
        this.source = null;
    }

    /** Holds the flag sessions of the config packages (PrivateKeyInfo15.registry), or the local flag overrides. */
    public CastSession2(java.util.Map registry) {
        this.context = null;
        this.delegate = registry;
        this.result = null;
        this.source = null;
    }

    /** The local override of a flag of the config package, or null (overrides are keyed "uri/name"). */
    public final String lookup(android.net.Uri config, Object account, Object unused, String name) {
        return (String) ((java.util.Map) delegate).get(config + "/" + name);
    }

    /** Hands the found country code to the receiver (the device setup). */
    public CastSession2(Consumer countryCodeReceiver) {
        this.context = null;
        this.delegate = countryCodeReceiver;
        this.result = null;
        this.source = null;
    }

    /**
     * A pending request result; the request may be cancelled through the token (the request, not
     * this result, reacts to it).
     */
    public CastSession2(Object cancellationToken, byte[] unused1, byte[] unused2) {
        this.context = null;
        this.delegate = cancellationToken;
        this.source = new TaskCompletionSource();
        this.result = this.source.getTask();
    }

    public CastSession2(byte[] unused1, byte[] unused2) {
        this((Object) null, unused1, unused2);
    }

    public final void setResult(Object value) {
        this.source.setResult(value);
    }

    public final void setException(Exception exception) {
        this.source.setException(exception);
    }

    /** A result bundle (ResultCallbackA/B/C) completes the pending request with it. */
    public final void handleResult(Bundle bundle) {
        setResult(bundle);
    }

    /** The country code found for the device setup (the located one or the stored default). */
    public final void onResult(String countryCode) {
        ((Consumer) this.delegate).accept(countryCode);
    }
}
