/*
 * Two untyped slots, first and second, hold whatever the chosen constructor stores, and each
 * instance method casts them to the types it needs. A method therefore works only on an instance
 * built by the matching constructor: executeRequest and parseJsonResponse expect a RequestQueue
 * and a BootstrapEventLogger, dispatchProgress expects a synchronized listener set,
 * setResultForAll expects two maps, and buildLocaleProto expects a LocaleProvider. Static helpers
 * turn task outcomes and Volley errors into numeric results or ApiException statuses.
 * executeRequest builds a URL and headers, queues a request and returns the task of a
 * CastSession2, and parseJsonResponse decodes JSON with Gson and completes such a session.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class PlacesHelper {
    public Object first;
    public Object second;

    /**
     * Both slots become synchronized weak-keyed maps, so entries vanish once their keys are no
     * longer strongly reachable; setResultForAll locks each map while copying it.
     */
    public PlacesHelper(short[] shorts) {
        this.first = (Map) Collections.synchronizedMap(new WeakHashMap());
        this.second = (Map) Collections.synchronizedMap(new WeakHashMap());
    }

    /**
     * Maps the outcome of a task to a result code.
     */
    public static final int toErrorCode(Task task) {
        if (task.isSuccessful()) {
            return 2;
        }
        Exception exception = task.getException();
        // A failed task with no exception throws NullPointerException here, since getClass is
        // called on null.
        exception.getClass();
        // Failures that are not ApiExceptions are wrapped with status 13 and their message, so
        // they map to 1 below; status 7 gives 4 and status 15 gives 3.
        ApiException apiException = exception instanceof ApiException ? (ApiException) exception : new ApiException(new Status(13, exception.getMessage()));
        switch (apiException.getStatusCode()) {
            case 7:
                return 4;
            case 15:
                return 3;
            default:
                return 1;
        }
    }

    public static void reportServerError(final CastSession2 task, final VolleyError error) {
        try {
            int statusCode;
            // Each Volley error type maps to a status code (7, 15, 8, 9011, or 13 otherwise);
            // NoConnectionError is also a NetworkError, so both give 8.
            if (error instanceof AuthFailureError) {
                statusCode = 7;
            } else if (error instanceof TimeoutError) {
                statusCode = 15;
            } else if (error instanceof NetworkError || error instanceof NoConnectionError) {
                statusCode = 8;
            } else if (error instanceof ClientError) {
                statusCode = 9011;
            } else {
                statusCode = 13;
            }
            NetworkResponse response = error.networkResponse;
            // The message shows the HTTP status, or N/A when no response arrived, followed by the
            // error's own text.
            task.setException(new ApiException(new Status(statusCode, String.format("Unexpected server error (HTTP Code: %s. Message: %s.)", response == null ? "N/A" : String.valueOf(response.statusCode), error))));
        } catch (Error | RuntimeException th) {
            // Errors and runtime exceptions are reported and then rethrown, so the caller still
            // sees them.
            ErrorReporter.report(th);
            throw th;
        }
    }

    /**
     * Estimated size of both values plus a fixed overhead.
     */
    public final int estimateSize() {
        // Sums NightModeSettings.lengthOf for both slots and adds 12; both slots must hold
        // CharSequences or the casts fail.
        return NightModeSettings.lengthOf((CharSequence) this.second) + NightModeSettings.lengthOf((CharSequence) this.first) + 12;
    }

    /**
     * Dispatches the progress to all listeners.
     */
    public final void dispatchProgress(int progress) {
        // Iterating a synchronized set requires holding the set's own lock. Listeners are called
        // while that lock is held, so adds and removes from other threads wait until the dispatch
        // ends.
        synchronized (this.second) {
            Iterator<ConnectionListener> it = ((Set) this.second).iterator();
            while (it.hasNext()) {
                it.next().onProgress(progress);
            }
        }
    }

    public final Task executeRequest(PlacesRequest request, Class type) {
        new HashMap();
        String key = null;
        NightModeSettings.checkArgument(!TextUtils.isEmpty(key), "API key cannot be empty.");

        Locale locale = request.locale;
        Map queryParameters = request.getParams();
        Map urlParams = new HashMap(queryParameters);
        Uri.Builder builder = Uri.parse("https://maps.googleapis.com/").buildUpon();
        builder.appendEncodedPath("maps/api/place/");
        builder.appendEncodedPath(request.getPath());
        builder.appendQueryParameter("key", key);
        // The language parameter is added only for a non-null locale with a non-empty language
        // tag, and it comes before the request parameters.
        if (locale != null) {
            String localeLang = locale.toLanguageTag();
            if (!TextUtils.isEmpty(localeLang)) {
                builder.appendQueryParameter("language", localeLang);
            }
        }
        // Every parameter key and value must be a String, since each is cast when appended.
        for (Map.Entry entry : (Set<Map.Entry>) urlParams.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        String url = builder.build().toString();
        Map headers = new HashMap();

        // Identify the calling app by package name and signing certificate
        BootstrapEventLogger contextHolder = request.contextHolder;
        String packageName = ((Context) contextHolder.context).getPackageName();
        PackageManager packageManager = ((Context) contextHolder.context).getPackageManager();
        String signature = null;
        try {
            // Only the first signature is fingerprinted, and a missing package or signature leaves
            // the cert header out.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (!(packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0)) {
                signature = packageInfo.signatures[0] == null ? null : fingerprint(packageInfo.signatures[0]);
            }
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(packageName);
            Log.e("CredentialsHelper", valueOf.length() != 0 ? "Unable to get certificate fingerprint for package: ".concat(valueOf) : new String("Unable to get certificate fingerprint for package: "), e);
            signature = null;
        }

        // Null values are never passed to the immutable map builder, which rejects nulls.
        ImmutableMap.Builder headerBuilder = ImmutableMap.builder();
        if (packageName != null) {
            headerBuilder.put("X-Android-Package", packageName);
        }
        if (signature != null) {
            headerBuilder.put("X-Android-Cert", signature);
        }
        headers.putAll(headerBuilder.build());
        headers.put("X-Places-Android-Sdk", new String("2.6.0"));

        // When the token factory yields a CertListBuilder, the session is built around it and
        // later given a callback that wraps the request; otherwise a plain session is used.
        CertListBuilder certList = (CertListBuilder) request.tokens.create();
        final CastSession2 requestResult;
        if (certList != null) {
            requestResult = new CastSession2(certList, null, null);
        } else {
            requestResult = new CastSession2((byte[]) null, (byte[]) null);
        }

        // The success handler receives this helper, the target type and requestResult, and the
        // error listener also holds requestResult, whose task is what the caller gets.
        ExtrasRequest extrasRequest = new ExtrasRequest(url, new JsonResultHandler(this, type, requestResult, null, null, null, null, null), new ForwardingListener(requestResult, 0, null, null, null), headers);
        if (certList != null) {
            certList.setCallback(new DeferredAction2(extrasRequest, 0));
        }

        ((RequestQueue) this.first).add(extrasRequest);

        // Volley queues the request asynchronously, so the task is returned before any response
        // arrives.
        return (Task) requestResult.result;
    }

    public final void applyRequest(SearchFilter searchFilter) {

        ProtoBuilder builder = SearchRequest.DEFAULT_INSTANCE.createBuilder();

        // copyOnWrite is called before each write so that the builder's own instance, not the
        // default instance, is changed; each bitField0 bit records which field was set.
        builder.copyOnWrite();
        SearchRequest instance = (SearchRequest) builder.instance;
        SearchRequest defaultInstance = SearchRequest.DEFAULT_INSTANCE;
        instance.type = 16;
        instance.bitField0 |= 2;
        builder.copyOnWrite();
        SearchRequest instance2 = (SearchRequest) builder.instance;
        searchFilter.getClass();
        instance2.filter = searchFilter;
        instance2.bitField0 |= 0x800000;
        ((LocaleProvider) this.second).invalidate();

        builder.copyOnWrite();
        SearchRequest instance3 = (SearchRequest) builder.instance;
        throw null;

    }

    public final ProtoBuilder buildLocaleProto() {

        Locale locale = ((LocaleProvider) this.second).getLocale();

        Locale systemLocale = Locale.getDefault();
        ProtoBuilder builder = LocaleProto.DEFAULT_INSTANCE.createBuilder();
        // language always holds the provider locale's toString, with bit 2. systemLocale and bit 4
        // are added only when the provider locale differs from Locale.getDefault(). For example,
        // provider en_US with default fr_FR sets both fields, while equal locales set only
        // language.
        String localeString = locale.toString();
        builder.copyOnWrite();
        LocaleProto instance = (LocaleProto) builder.instance;
        localeString.getClass();
        instance.bitField0 |= 2;
        instance.language = localeString;
        if (!locale.equals(systemLocale)) {
            String systemLocaleString = systemLocale.toString();
            builder.copyOnWrite();
            LocaleProto instance2 = (LocaleProto) builder.instance;
            systemLocaleString.getClass();
            instance2.bitField0 |= 4;
            instance2.systemLocale = systemLocaleString;
        }
        return builder;

    }

    public final void setResultForAll(boolean all, Status status) {
        Map results;
        // Each map is copied under its own lock and callbacks run on the copies, so no lock is
        // held while results are set. When all is true every entry is completed; otherwise only
        // entries whose value is true.
        synchronized (first) {
            results = new HashMap((Map) first);
        }
        Map tasks;
        synchronized (second) {
            tasks = new HashMap((Map) second);
        }
        // Pending results taken from first are passed the status; sessions taken from second fail
        // with an ApiException carrying it.
        for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).l(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) tasks.entrySet()) {
            if (all || ((Boolean) entry.getValue()).booleanValue()) {
                ((CastSession2) entry.getKey()).setException(new ApiException(status));
            }
        }
    }

    public final void parseJsonResponse(final Class type, CastSession2 task, JSONObject jsonObject) {
        try {
            try {
                // second must be a BootstrapEventLogger whose context is a Gson, as set by the
                // RequestQueue constructor.
                Object holder = second;
                String json = jsonObject.toString();
                Object response;
                try {
                    Object parser = ((BootstrapEventLogger) holder).context;
                    Object parsed;
                    if (json == null) {
                        parsed = null;
                    } else {
                        StringReader reader = new StringReader(json);
                        JsonReader jsonReader = new JsonReader(reader);
                        // Strict mode rejects non-standard JSON instead of tolerating it.
                        jsonReader.setLenient(false);
                        parsed = ((Gson) parser).fromJson(jsonReader, type);
                        if (parsed != null) {
                            // Nothing may follow the parsed value.
                            try {
                                if (false) {
                                    throw (MalformedJsonException) null;
                                }
                                // Trailing content raises JsonIOException, which the
                                // JsonSyntaxException handlers below do not catch, so the outer
                                // handler reports and rethrows it.
                                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                    throw new JsonIOException("JSON document was not fully consumed.");
                                }
                            } catch (MalformedJsonException e) {
                                throw new JsonSyntaxException(e);
                            } catch (IOException e) {
                                throw new JsonIOException(e);
                            }
                        }
                    }
                    // Primitive classes are swapped for their wrappers because Class.cast on a
                    // primitive class rejects every object; for example, int.class becomes
                    // Integer.class.
                    Class boxedType = type == int.class ? Integer.class
                            : type == float.class ? Float.class
                            : type == byte.class ? Byte.class
                            : type == double.class ? Double.class
                            : type == long.class ? Long.class
                            : type == char.class ? Character.class
                            : type == boolean.class ? Boolean.class
                            : type == short.class ? Short.class
                            : type == void.class ? Void.class : type;
                    response = boxedType.cast(parsed);
                } catch (JsonSyntaxException e) {
                    String name = type.getName();
                    // The rethrown message names the target type in place of the parser's own
                    // message.
                    throw new JsonSyntaxException("Could not convert JSON string to " + name + " due to syntax errors.");
                }
                // The converted value must be a PlacesResponse; a null parse result is set as
                // null.
                task.setResult((PlacesResponse) response);
                return;
            } catch (JsonSyntaxException e) {
                String message = e.getMessage();
                // Syntax failures complete the task with status 8 instead of propagating.
                Status status = new Status(8, message);
                task.setException(new ApiException(status));
            }
        } catch (Error | RuntimeException th) {
            ErrorReporter.report(th);
            throw th;
        }
    }

    public PlacesHelper(AuthTokenInvalidator authTokenInvalidator) {
        // second starts as an empty HashMap that is not synchronized.
        this.second = new HashMap();
        this.first = authTokenInvalidator;
    }

    public PlacesHelper(Factory secondFactory, Factory firstFactory) {
        secondFactory.getClass();
        second = secondFactory;
        firstFactory.getClass();
        first = firstFactory;
    }

    public PlacesHelper(char[] charArray16) {
        second = new ArrayList();
        first = new ArrayList();
    }

    public PlacesHelper(RouteListener listener, String[] appIds) {
        second = listener;
        boolean hasCastCategory = false;
        RouteSelector.Builder builder = new RouteSelector.Builder();
        int i = 0;
        // If one element is the cast category it is added as is; otherwise each is normalized and
        // added after the dynamic-session category, which is always added.
        for (; i < appIds.length; i++) {
            if ("com.google.android.gms.cast.CATEGORY_CAST".equals(appIds[i])) {
                builder.add("com.google.android.gms.cast.CATEGORY_CAST");
                hasCastCategory = true;
                break;
            }
        }
        // For example, appIds {A, B} add the dynamic-session category, then categoryForApp(A) and
        // categoryForApp(B); if any id is the cast category, only it and the dynamic-session
        // category are added.
        builder.add("com.google.android.gms.cast.CATEGORY_CAST_DYNAMIC_SESSION");
        if (!hasCastCategory) {
            for (int j = 0; j < appIds.length; j++) {
                builder.add(CastCategoryHelper.categoryForApp(appIds[j]));
            }
        }
        first = builder.build();
    }

    public PlacesHelper(String ssid, ConnectionListener connectionListener) {
        // The listener set is synchronized because dispatchProgress iterates it under its lock; it
        // starts with the one given listener.
        this.second = Collections.synchronizedSet(new HashSet());
        this.first = ssid;
        ((Set) this.second).add(connectionListener);
    }

    public PlacesHelper(List fields, String value) {
        // fields needs a BytesValue at index 0, decoded as UTF-8 into first, and a NumberValue at
        // index 1; other shapes fail with a cast or index exception.
        first = new String(((BytesValue) fields.get(0)).getValue(), StandardCharsets.UTF_8);
        ((NumberValue) fields.get(1)).getValue().longValue();
        second = value;
    }

    public PlacesHelper() {
    }

    public PlacesHelper(byte[] diff) {
        this.first = new Rect();
        this.second = new Rect();
    }

    public PlacesHelper(Activity activity) {
        this.first = activity;
        second = new ActivityHelper(activity, 0);
    }

    public PlacesHelper(RequestQueue requestQueue, BootstrapEventLogger bootstrapEventLogger, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        // This pairing is the one that executeRequest and parseJsonResponse rely on.
        first = requestQueue;
        second = bootstrapEventLogger;
    }

    public PlacesHelper(RequestContext requestContext, LocaleProvider localeProvider) {
        this.first = requestContext;
        // second is the LocaleProvider read by buildLocaleProto and applyRequest.
        this.second = localeProvider;
    }

    public PlacesHelper(RebootMode rebootMode, Handler handler) {
        second = rebootMode;
        first = handler;
    }

    public PlacesHelper(EventSink eventSink, LogEvent logEvent) {
        second = eventSink;
        first = logEvent;
    }

    public PlacesHelper(ContextClient client, ListeningExecutorService executor) {
        second = client;
        first = executor;
    }

    public PlacesHelper(DescriptorPair descriptorPair, ProtoDescriptor protoDescriptor, byte[] bArr) {
        first = descriptorPair;
        second = protoDescriptor;
    }

    public PlacesHelper(ActivityLifecycle activityLifecycle) {
        first = activityLifecycle;
        second = null;

    }

    public PlacesHelper(String key, String value) {
        // The order is reversed: key goes to second and value to first.
        second = key;
        first = value;

    }

    public PlacesHelper(String userName, String password, byte[] bArr3) {
        first = userName;
        second = password;
    }

    public PlacesHelper(Field field, Field field2) {
        first = field;
        second = field2;
    }


    /** SHA-1 of the signing certificate as upper-case hex, or null when SHA-1 is unavailable. */
    private static String fingerprint(android.content.pm.Signature signature) {
        try {
            // SHA-1 yields 20 bytes, giving 40 hex digits. Each byte is masked to 0..255 first, so
            // byte -1 prints as FF rather than a sign-extended value.
            byte[] digest = java.security.MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // A null result makes executeRequest leave out the cert header.
            return null;
        }
    }
}
