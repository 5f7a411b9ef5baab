/*
 * Handles the result or error of four kinds of step, with kind and field roles fixed by the
 * constructor. Kind 0 stores primary items and chains the next LocalCastDevice command, and kind 1
 * finishes a CastRoute request tracked in DeviceManager2's session keys. Kind 2 takes fetched
 * device info into a DeviceSetupFragment2, and any other kind records a network scan and runs
 * device certificate validation. Each branch casts context, target and callback to one
 * constructor's types, so a kind paired with another constructor throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class ResultCallback3 implements ResultCallback6 {
    private final int kind;
    /**
     * LocalCastDevice for kind 0, DeviceManager2 for 1, TaskCompleter for 2, StartState otherwise.
     */
    public final Object context;
    public final Object target;
    /**
     * Forwarding callback for kind 0, host string for 1, SetupEvent for 2 and the rest.
     */
    final Object callback;


	@Override // unnamed.ResultCallback6
	public final void onError(ResultCode resultCode) {

        switch (kind) {
            case 0:
                ((ResultCallback6)callback).onError(resultCode);
                return;
            case 1:
                // Failure clears the host-and-port key just as success does, so the entry never
                // stays in sessionKeys after an answer.
                Set set = ((DeviceManager2)context).sessionKeys;
                String target1 = (String)callback;
                int servicePort = ((CastRoute)target).servicePort;
                set.remove(IpAndServicePort.of(target1, servicePort));

                return;
            case 2:
                ((DeviceSetupFragment2)target).handleError(9, resultCode, "Could not get device info", (SetupEvent)callback);
                return;
            default:
                ((DeviceSetupFragment2)target).handleError(9, resultCode, "Could not get network list", (SetupEvent)callback);
                return;
        }
    }

	@Override // unnamed.ResultCallback6
    public final void onResult(Object result) {

        switch (kind) {
            case 0: {
                ArrayList scriptEnv1 = (ArrayList)result;

                // A null list keeps the existing primaryItems; the next command runs either way,
                // and callback also gets the error if the record is missing.
                if (scriptEnv1 != null) {
                    ((DeviceInfo)target).primaryItems = scriptEnv1;
                }

                ((LocalCastDevice)context).withDeviceRecord(new CastCommandConsumer((LocalCastDevice) context, (DeviceInfo) target, (ResultCallback6) callback, 2), (ResultCallback6) callback);

                return;
            }
            case 1:
                String resultText = (String)result;
                Set set = ((DeviceManager2)context).sessionKeys;
                int servicePort = ((CastRoute)target).servicePort;
                set.remove(IpAndServicePort.of((String)callback, servicePort));

                CastRoute route = (CastRoute)target;
                route.resultText = resultText;
                // Takes the route config's value as it stands when the result arrives.
                route.snapshotValue = route.config.value;
                return;
            case 2: {
                DeviceInfo target6 = (DeviceInfo)result;

                DeviceSetupFragment2 callback1 = (DeviceSetupFragment2)target;
                ScriptEnvironment scriptEnv2 = callback1.scriptEnvironment;

                SetupEvent logTimedEvent = (SetupEvent)callback;
                // The fetch is logged as succeeded before the result is examined.
                logTimedEvent.setValue(1);
                scriptEnv2.logTimedEvent(logTimedEvent);
                // A null result throws NullPointerException here, after the event is logged but
                // before the fragment's configuration changes.
                target6.getClass();

                // An incomplete result is filled from the previous configuration before it
                // replaces it.
                if (!target6.complete)
                    target6.mergeFrom(((DeviceSetupFragment2)this.target).deviceConfiguration);

                ((DeviceSetupFragment2)this.target).deviceConfiguration = target6;
                BinaryPayload setupEvent = ((DeviceSetupFragment2)this.target).binaryPayload;
                // A signed payload held on the fragment is attached, with its pending
                // intermediates, to the new configuration.
                if (setupEvent != null) {
                    DeviceInfo deviceConfiguration = ((DeviceSetupFragment2)this.target).deviceConfiguration;
                    deviceConfiguration.signedData = setupEvent;
                    deviceConfiguration.intermediateCerts = ((DeviceSetupFragment2)target).pendingIntermediates;
                }
                // Versions up to 12 pass; 13, for example, sets the upgrade message and reports
                // APP_UPGRADE. The break leaves the switch, so end() below is not called on this
                // path.
                if (((DeviceSetupFragment2)this.target).deviceConfiguration.protocolVersion > 12) {
                    ((DeviceSetupFragment2)this.target).sessionState.setRegion("App needs to be updated (Setup protocol version not supported)");
                    ((DeviceSetupFragment2)this.target).notifyError(9, null, SetupError.APP_UPGRADE, null, null);
                    break;
                }
                // Setup mode only records event 83 with state and event count, plus the session if
                // there is one; no device call is started.
                if (((DeviceSetupFragment2)this.target).setupMode) {
                    ScriptEnvironment scriptEnv3 = ((DeviceSetupFragment2)this.target).scriptEnvironment;
                    SetupEvent setupSession = ((DeviceSetupFragment2)this.target).eventLogger.createEvent(83);
                    setupSession.setValue(target6.getState());
                    setupSession.setCount(target6.eventCount);
                    scriptEnv3.logTimedEvent(setupSession);
                    SetupExtension extension = ((DeviceSetupFragment2)this.target).setupSession;

                    if (extension != null) {
                        Preconditions2.recordSession(extension, ((DeviceSetupFragment2)this.target).deviceConfiguration, ((DeviceSetupFragment2)this.target).hasBluetoothDevice(), target6.entryPoint);
                        TextUtils.isEmpty(String.valueOf(((DeviceSetupFragment2)this.target).setupSession.sessionId));
                    }
                } else {
                    // Both checks can pass for one result; each started call first begins a
                    // TaskCompleter step and stops discovery, and its ActionCallback with 5 or 6
                    // takes the reply.
                    if (target6.capabilitiesLoaded && target6.requestPending) {
                        ((DeviceSetupFragment2)this.target).stopDiscovery();
                        BrightnessControl brightnessControl = ((DeviceSetupFragment2)this.target).getConnection();
                        ((TaskCompleter)context).begin();
                        brightnessControl.onRequest(((DeviceSetupFragment2)this.target).deviceConfiguration, new ActionCallback(this, 5, null));
                    }
                    if (((DeviceSetupFragment2)this.target).deviceConfiguration.responsePending) {
                        ((TaskCompleter)context).begin();
                        ((DeviceSetupFragment2)this.target).stopDiscovery();
                        ((DeviceSetupFragment2)this.target).getConnection().onResponse(((DeviceSetupFragment2)this.target).deviceConfiguration, new ActionCallback(this, 6, null));
                    }
                }
                ((TaskCompleter)context).end();
                return;
            }
            default: {

                ArrayList arrayList = (ArrayList) result;

                if (arrayList != null)
                    String.valueOf(arrayList.size());

                DeviceSetupFragment2 callback2 = (DeviceSetupFragment2)this.target;
                boolean cancelled = callback2.cancelled;
                ScriptEnvironment scriptEnv4 = callback2.scriptEnvironment;
                // Event value 1 for a finished scan, 2 when the fragment was cancelled.
                int i = cancelled != true ? 1: 2;
                SetupEvent setupEvent2 = (SetupEvent)callback;
                setupEvent2.setValue(i);

                long l1;
                // A null result counts as zero networks; a list of 3 logs a count of 3.
                if (arrayList == null)
                    l1 = 0;
                else
                    l1 = arrayList.size();

                setupEvent2.setCount(l1);
                setupEvent2.setupExtension = ((DeviceSetupFragment2)this.target).setupSession;
                scriptEnv4.logTimedEvent(setupEvent2);
                ((DeviceSetupFragment2)this.target).scannedNetworks = arrayList;

                if (!cancelled) {
                    // Validation uses the presenter held by the StartState rather than target, and
                    // a fresh StartState over it sends the success notification.
                    DeviceSetupFragment2 presenter = ((StartState)context).presenter;
                    StartState deviceSetupStateMachine = new StartState(presenter);
                    CertValidationRunner certValidationRunner = CertValidationRunner.getInstance();
                    DeviceInfo deviceConfiguration2 = presenter.deviceConfiguration;
                    BinaryPayload aW2 = deviceConfiguration2.signedData;

                    // Without a validator or a signed payload, the device counts as unvalidated
                    // and goes straight to DEVICE_VALIDATION without logging 803.
                    if (certValidationRunner != null && aW2 != null) {
                        String[] extraCerts = deviceConfiguration2.intermediateCerts;
                        // The signed payload's label is parsed as the leaf certificate;
                        // intermediates that parse to null are skipped.
                        X509Certificate certificate = certValidationRunner.parseCertificate(aW2.label);
                        Collection deviceCerts = new ArrayList<>();
                        if (extraCerts != null) {
                            for (String cert : extraCerts) {
                                X509Certificate extraCert = certValidationRunner.parseCertificate(cert);

                                if (extraCert != null)
                                    deviceCerts.add(extraCert);
                            }
                        }
                        X509Certificate s1 = certValidationRunner.validateChain(certificate, deviceCerts);
                        // A null chain result skips authentication but still logs 803 and reports
                        // DEVICE_VALIDATION.
                        if (s1 != null) {
                            AuthResult s = NightModeSettings.authenticate(presenter.deviceConfiguration, s1);

                            // A non-empty data string becomes the setup PIN even if authentication
                            // then fails.
                            if (!TextUtils.isEmpty((CharSequence)s.data))
                                presenter.setupPin = (String)s.data;

                            // Success notifies the listener with 9 and returns before any error is
                            // reported.
                            if (s.success) {
                                deviceSetupStateMachine.presenter.notifyListener(9, null);

                                return;
                            }
                            presenter.sessionState.setRegion("Could not authenticate device");
                        }
                        presenter.scriptEnvironment.logStoredEvent(803);
                    }
                    presenter.notifyError(9, null, SetupError.DEVICE_VALIDATION, null, null);
                }

                return;
            }
        }
    }


    public ResultCallback3(DeviceManager2 deviceManager2, String s, CastRoute castRoute, int kind) {
        this.kind = kind;
        this.context = deviceManager2;
        this.callback = s;
        this.target = castRoute;
    }

    public ResultCallback3(LocalCastDevice scottyRestClient, DeviceInfo deviceInfo, ResultCallback6 resultCallback, int kind) {
        this.kind = kind;
        this.context = scottyRestClient;
        this.target = deviceInfo;
        this.callback = resultCallback;
    }

    public ResultCallback3(DeviceSetupFragment2 deviceSetupFragment2, SetupEvent setupEvent, StartState deviceSetupStateMachine, int kind) {
        this.kind = kind;
        this.target = deviceSetupFragment2;
        this.callback = setupEvent;
        this.context = deviceSetupStateMachine;
    }

    public ResultCallback3(DeviceSetupFragment2 deviceSetupFragment2, SetupEvent setupEvent, TaskCompleter taskCompleter, int kind, final byte[] removedInput) {
        this.kind = kind;
        this.target = deviceSetupFragment2;
        this.callback = setupEvent;
        this.context = taskCompleter;
    }
}
