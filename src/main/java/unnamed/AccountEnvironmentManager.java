/*
 * Fetches an environment response from the server once and gives listeners a ClientEnvironment
 * proto that describes the device, locale, time zone and country. registerListener answers at once
 * when a response is already stored. Otherwise it queues the listener and, if no fetch is pending,
 * builds an EnvironmentRequest and passes it to the dispatcher. onResponse stores the response,
 * saves the country and child-account flag, and hands one built environment to every queued
 * listener. onError instead fails every queued listener. Both clear the pending flag, so a later
 * registration can start a new fetch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountEnvironmentManager
    implements EnvironmentProvider, Response.Listener, ErrorListener, DispatcherListener
{

    private static final Logger2 LOG = Logger2.forClassName("bku");
    private final RequestDispatcher dispatcher;
    /**
     * Null until the first successful response. hasAccount tests it, so buildEnvironment adds
     * capabilities and registerListener answers synchronously only after a response has arrived.
     */
    private EnvironmentResponse environment;
    private final SessionState accountStore;
    private final Context context;
    /**
     * Listeners waiting for the first response. They are added and drained under this list's own
     * monitor, so a drain and an add never interleave.
     */
    private final List pendingCallbacks = new CopyOnWriteArrayList();
    /**
     * Set when a fetch is handed to the dispatcher and cleared by both onResponse and onError.
     * Registrations made while it is set only queue their listener.
     */
    private boolean requestInFlight;

    public AccountEnvironmentManager(Context context1, RequestDispatcher requestdispatcher, SessionState sessionstate)
    {
        dispatcher = requestdispatcher;
        accountStore = sessionstate;
        environment = null;
        context = context1;
        // Registers as a dispatcher listener during construction.
        requestdispatcher.addListener(this);
    }

    /**
     * Builds a fresh ClientEnvironment on each call from the current language tag, time zone,
     * stored country, an installed package's version code and the SDK level. Capabilities from the
     * stored response are added only once a response exists. Each write first calls copyOnWrite,
     * so builder.instance is the message being filled, and then ORs the field's presence bit.
     */
    private final ClientEnvironment buildEnvironment()
    {
        ProtoBuilder protobuilder = ClientEnvironment.DEFAULT_INSTANCE.createBuilder();
        String s = LogConstants.getLanguageTag();
        protobuilder.copyOnWrite();
        ClientEnvironment clientenvironment = (ClientEnvironment)protobuilder.instance;
        // Works as a null check: a null language tag throws NullPointerException here instead of
        // being stored.
        s.getClass();
        clientenvironment.presenceBits |= 0x20;
        clientenvironment.languageTag = s;
        protobuilder.copyOnWrite();
        ClientEnvironment clientenvironment1 = (ClientEnvironment)protobuilder.instance;
        clientenvironment1.clientType = 1;
        clientenvironment1.presenceBits |= 4;
        protobuilder.copyOnWrite();
        ClientEnvironment clientenvironment2 = (ClientEnvironment)protobuilder.instance;
        // The same protocol number that ProtoVolleyRequest sends in its version headers.
        clientenvironment2.protocolVersion = 28;
        clientenvironment2.presenceBits |= 0x200;
        if(hasAccount())
        {
            EnvironmentResponse environmentresponse = environment;
            // Wraps the raw capability values so each is converted to a Capability while
            // iterating; only each capability's number is written back.
            Iterable iterable = new ConvertedList(environmentresponse.capabilityValues, EnvironmentResponse.CAPABILITIES_CONVERTER);
            protobuilder.copyOnWrite();
            ClientEnvironment clientenvironment3 = (ClientEnvironment)protobuilder.instance;
            ProtoList intlistfield = clientenvironment3.capabilities;
            // The builder's list may not be modifiable, so it is replaced with a mutable copy
            // before any add.
            if(!intlistfield.isModifiable())
                clientenvironment3.capabilities = ProtoMessage.mutableCopy(intlistfield);
            for(Capability capability : (Iterable<Capability>)iterable)
            {
                clientenvironment3.capabilities.add(Integer.valueOf(capability.number));
            }
        }
        ProtoBuilder offsetbuilder = TimeOffset.DEFAULT_INSTANCE.createBuilder();
        TimeZone timezone = TimeZone.getDefault();
        int rawOffset = timezone.getRawOffset();
        // The offset includes DST savings when the current moment is in daylight time. For
        // example, a raw offset of 3,600,000 ms with 3,600,000 ms savings gives 7,200,000 ms in
        // summer, so 7200 seconds, and 3600 seconds otherwise.
        long seconds = Duration.ofMillis(timezone.inDaylightTime(new Date()) ? rawOffset + timezone.getDSTSavings() : rawOffset)
                .getSeconds();
        offsetbuilder.copyOnWrite();
        ((TimeOffset)offsetbuilder.instance).seconds = seconds;
        protobuilder.copyOnWrite();
        ClientEnvironment clientenvironment4 = (ClientEnvironment)protobuilder.instance;
        TimeOffset timeoffset = (TimeOffset)offsetbuilder.build();
        timeoffset.getClass();
        clientenvironment4.timeZoneOffset = timeoffset;
        clientenvironment4.presenceBits |= 0x800;
        protobuilder.copyOnWrite();
        ClientEnvironment clientenvironment5 = (ClientEnvironment)protobuilder.instance;
        clientenvironment5.presenceBits |= 2;
        clientenvironment5.enabled = true;
        // A null stored country leaves countryCode and its presence bit unset.
        String country = accountStore.getCountry();
        if(country != null)
        {
            protobuilder.copyOnWrite();
            ClientEnvironment clientenvironment6 = (ClientEnvironment)protobuilder.instance;
            clientenvironment6.presenceBits |= 0x40;
            clientenvironment6.countryCode = country;
        }
        // When the package lookup yields null, searchAppVersion and its presence bit stay unset.
        PackageInfo packageinfo = Utf8Util.getPackageInfo(context, "com.google.android.googlequicksearchbox");
        Integer integer;
        if(packageinfo == null)
            integer = null;
        else
            integer = packageinfo.versionCode;
        if(integer != null)
        {
            int versionCode = integer;
            protobuilder.copyOnWrite();
            ClientEnvironment clientenvironment6 = (ClientEnvironment)protobuilder.instance;
            clientenvironment6.presenceBits |= 0x400;
            clientenvironment6.searchAppVersion = versionCode;
        }
        ProtoBuilder sdkbuilder = SdkInfo.DEFAULT_INSTANCE.createBuilder();
        int i = Build.VERSION.SDK_INT;
        sdkbuilder.copyOnWrite();
        SdkInfo sdkinfo = (SdkInfo)sdkbuilder.instance;
        sdkinfo.presenceBits = 1 | sdkinfo.presenceBits;
        sdkinfo.sdkVersion = i;
        SdkInfo sdkinfo1 = (SdkInfo)sdkbuilder.build();
        protobuilder.copyOnWrite();
        ClientEnvironment clientenvironment7 = (ClientEnvironment)protobuilder.instance;
        sdkinfo1.getClass();
        clientenvironment7.deviceInfo = sdkinfo1;
        // deviceInfo is a oneof member, and the case number records which member holds the
        // SdkInfo.
        clientenvironment7.deviceInfoCase = 14;
        return (ClientEnvironment)protobuilder.build();
    }

    /**
     * Fails and clears every queued listener, then drops the pending flag. environment stays null,
     * so the next registerListener queues again and starts a new fetch.
     */
    @Override
    public final void onError(VolleyError requesterror)
    {
        Log2.log(LOG.atError(), "Environment cache error", '\u0183');
        synchronized(pendingCallbacks)
        {
            for(EnvironmentListener environmentlistener : (List<EnvironmentListener>)pendingCallbacks)
            {
                environmentlistener.onFailure();
            }
            pendingCallbacks.clear();
        }
        requestInFlight = false;
    }

    @Override
    public final void onResponse(Object obj)
    {
        EnvironmentResponse environmentresponse = (EnvironmentResponse)obj;
        // Stored before the drain, so currentEnvironment inside the loop and any later
        // registerListener see a response and include its capabilities.
        environment = environmentresponse;
        String s = environmentresponse.countryCode;
        // An empty code or "ZZ" leaves the stored country unchanged, so buildEnvironment keeps
        // sending the earlier value.
        if(!TextUtils.isEmpty(s) && !"ZZ".equals(s))
            accountStore.setCountry(s);
        // The child-account flag is written to preferences with apply(), which saves
        // asynchronously.
        PrefsProvider.getPrefs(context).edit().putBoolean("is_child_account", environmentresponse.isChildAccount).apply();
        synchronized(pendingCallbacks)
        {
            // Built once under the lock and shared by every listener in this drain.
            ClientEnvironment clientenvironment = currentEnvironment();
            for(EnvironmentListener environmentlistener : (List<EnvironmentListener>)pendingCallbacks)
            {
                environmentlistener.onEnvironment(clientenvironment);
            }
            pendingCallbacks.clear();
        }
        new ConvertedList(environmentresponse.capabilityValues, EnvironmentResponse.CAPABILITIES_CONVERTER);
        requestInFlight = false;
    }

    /**
     * Answers at once when a response is stored. Otherwise it queues the listener and starts a
     * fetch only if none is pending; later registrations while waiting just join the queue.
     */
    @Override
    public final void registerListener(EnvironmentListener environmentlistener)
    {
        // The listener runs synchronously on the caller's thread and is not queued.
        if(hasAccount())
        {
            environmentlistener.onEnvironment(currentEnvironment());
            return;
        }
        synchronized(pendingCallbacks)
        {
            pendingCallbacks.add(environmentlistener);
        }
        // Checked again after queueing, so no fetch starts when a response is already stored or an
        // earlier fetch is pending.
        if(!hasAccount() && !requestInFlight)
        {
            requestInFlight = true;
            ProtoBuilder protobuilder = EnvironmentRequest.DEFAULT_INSTANCE.createBuilder();
            ClientEnvironment clientenvironment = buildEnvironment();
            protobuilder.copyOnWrite();
            EnvironmentRequest environmentrequest = (EnvironmentRequest)protobuilder.instance;
            clientenvironment.getClass();
            environmentrequest.environment = clientenvironment;
            environmentrequest.presenceBits = 1 | environmentrequest.presenceBits;
            EnvironmentRequest environmentrequest1 = (EnvironmentRequest)protobuilder.build();
            // This manager is both the response listener and the error listener, so the result
            // returns through onResponse or onError.
            ConfigContentRequest configcontentrequest = new ConfigContentRequest(environmentrequest1, this, this);
            // With ImageRequestManager as the dispatcher, this call cancels queued requests with
            // the same tag and then sends this one.
            dispatcher.cancelRequests(configcontentrequest);
        }
    }

    /**
     * Before any response this returns the shared default instance unchanged. After one, it
     * returns a newly built environment on every call.
     */
    public final ClientEnvironment currentEnvironment()
    {
        if(!hasAccount())
            return ClientEnvironment.DEFAULT_INSTANCE;
        else
            return buildEnvironment();
    }

    private final boolean hasAccount()
    {
        return environment != null;
    }

}
