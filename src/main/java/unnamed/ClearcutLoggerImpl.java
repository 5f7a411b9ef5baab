/*
 * Turns a LogRequest into a LogEventParcelable. When the request carries a verifier, it scans the
 * event's serialized extension against per-field collection policies and attaches the verdict.
 * newRequest wraps the request in a LogRequestTask submitted to the ApiClient base, and
 * buildLogEvent is the static step that produces the parcel. Shared static state is set up lazily
 * under locks: the app version code in LogSettings, one-time verifier registration, and a
 * VerifierCache instance rebuilt whenever its enabled setting changes. The scan walks nested
 * messages with an explicit stack of ScanFrame entries rather than recursion.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.util.LruCache;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.clearcut.internal.LogVerifierResultParcelable;
import com.google.android.gms.clearcut.internal.PlayLoggerContext;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds log events for the Clearcut service and, when requested, verifies their payload.
 */
public final class ClearcutLoggerImpl extends ApiClient implements ClearcutLoggerApi {
	
	static {
		new AtomicBoolean(false);
	}
	
	public ClearcutLoggerImpl(Context context) {
		super(
				context,
				LogSettings.clearcutApi,
				CastStatics.defaultOptions,
				createClientSettings(),
				null, null, null);
	}
	
	private static ApiSettings createClientSettings() {
		CommonUtil util = new CommonUtil((int[]) null);
		ColorProfile builder = new ColorProfile((short[]) null);
		builder.util = util;
		return builder.build();
	}
	
	public static ClearcutLoggerApi create(Context context) {
		return new ClearcutLoggerImpl(context);
	}
	
	@Override
	public final PendingLogResult newRequest(LogRequest request) {
		LogRequestTask task = new LogRequestTask(this, request, apiKey);
		super.submit(2, task);
		return task;
	}
	
	/**
	 * Returns null when any RuntimeException occurs while building the event, including one thrown
	 * by the request's message builder or extension producer. Verification runs only on an event
	 * that was built.
	 */
	static LogEventParcelable buildLogEvent(LogRequest request) {
		LogEventParcelable parcelable;
		try {
			LogSettings settings = request.settings;
			String packageName = settings.packageName;
			Context context = settings.context;
			// The version code is read once per process with double-checked locking. A value of -1
			// means it has not been read yet; if the package lookup fails, it stays -1 and the
			// next call tries again.
			if (LogSettings.cachedVersionCode == -1) {
				synchronized (LogSettings.class) {
					if (LogSettings.cachedVersionCode == -1) {
						try {
							LogSettings.cachedVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
						} catch (PackageManager.NameNotFoundException e1) {
							Log.wtf("ClearcutLogger", "This can't happen.", e1);
						}
					}
				}
			}
			int versionCode = LogSettings.cachedVersionCode;
			String logTag = request.logTag;
			String logSourceName = request.logSourceName;
			int eventCode = request.eventCode;
			EnumSet features = request.settings.features;
			boolean contains = features.contains(LogFeature.ANDROID_ID);
			boolean equals = features.equals(LogFeature.DEFAULT);
			// Event codes are stored zero-based, so 3 becomes 2. A code of 0 is rejected by
			// throwing a NullPointerException.
			int eventIndex = eventCode - 1;
			if (eventCode == 0)
				throw null;
			int featureMask;
			// The mask keeps the bits of features that are absent. ALL gives 0. Otherwise each
			// present feature's bits are cleared from -1, so features with masks 1 and 4 give -1 &
			// ~1 & ~4 = -6.
			if (features.equals(LogFeature.ALL)) {
				featureMask = 0;
			} else {
				featureMask = -1;
				for (Iterator it = features.iterator(); it.hasNext(); ) {
					featureMask &= ~((LogFeature) it.next()).mask;
				}
			}
			parcelable = new LogEventParcelable(
					new PlayLoggerContext(packageName,
							versionCode,
							-1,
							logSourceName,
							contains,
							logTag,
							equals,
							eventIndex,
							null,
							false,
							featureMask),
					(LogEventMessage) request.messageBuilder.build(),
					request.extras,
					true);
			LogEventMessage l = parcelable.l;
			// getClass is called only to throw NullPointerException when the built message is
			// null.
			l.getClass();

			LogEventMessageBuilder builder = (LogEventMessageBuilder) l.toBuilder();
			// The producer fills the extension only when the message has none yet, and presence
			// bit 0x400 is set together with it.
			if (parcelable.a != null && l.extension.size() == 0) {
				Object o = parcelable.a.produce();
				builder.copyOnWrite();
				LogEventMessage instance = (LogEventMessage) builder.instance;
				o.getClass();
				instance.presenceBits |= 0x400;
				instance.extension = (ProtoByteString)o;
			}
			parcelable.l = (LogEventMessage) builder.build();
			// The rebuilt message is serialized again into d, so d matches the final l.
			parcelable.d = parcelable.l.toByteArray();
		} catch (RuntimeException e) {
			Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageProducer ", e);
			return null;
		}
		boolean verified = true;
		VerifierProvider verifier = request.verifier;
		if (verifier != null) {
			LogEventMessage l = parcelable.l;
			l.getClass();
			ProtoByteString e = l.extension;
			VerifierRequest verifierRequest = verifier.request;
			byte[] bs = e.toByteArray();
			ScanOptions options = ScanFactory.options;
			ScanStrategy strategy = ScanFactory.strategy;
			// Calling this on the main looper throws NetworkOnMainThreadException, so verified
			// events must be built on a background thread.
			if (Looper.getMainLooper().equals(Looper.myLooper()))
				throw new NetworkOnMainThreadException();
			VerifierRegistry registry = ((ScanVerifier) options).registry;
			ChipLogBuilder logSource = ScanVerifier.logSource;
			// Registration uses double-checked locking on VerifierRegistry.initialized. The flag
			// is set before the work, so an exception further down is not retried, and a
			// restricted context never registers.
			if(!VerifierRegistry.initialized)
				synchronized(VerifierRegistry.lock) {
					if (!VerifierRegistry.initialized) {
						VerifierRegistry.initialized = true;
						Context verifierContext = verifierRequest.context;
						synchronized(ScanConfig.lock) {
							if(ScanConfig.appContext == null)
								ScanConfig.appContext = verifierContext.getApplicationContext();
						}
						ContextInitializer.initialize(verifierRequest.context);
						if (!CommonUtil.isRestricted(verifierRequest.context))
							VerifierRegistry.register(verifierRequest, logSource);
					}
				}
			// Walks the serialized extension field by field and checks each one against its collection policy.
			verify: {
				// When the verifier is disabled, verified keeps its initial true and the scan is
				// skipped.
				if(Flags.provider.get().verifierEnabled()) {
					Context verifierContext = verifierRequest.context;
					ChipLogBuilder cacheLogSource = ScanVerifier.logSource;
					// The cached verifier is rebuilt, under the lock and after a second check,
					// when it is missing or its enabled setting no longer matches isEnabled.
					// Enabled gives a VerifierWithBasis that logs under COLLECTION_BASIS_VERIFIER;
					// disabled gives a NoOpVerifier.
					if(VerifierCache.instance == null || VerifierCache.enabled != (boolean) VerifierCache.isEnabled(verifierContext, cacheLogSource)) {
						synchronized(VerifierCache.lock) {
							boolean enabled = VerifierCache.isEnabled(verifierContext, cacheLogSource);
							if(VerifierCache.instance == null || VerifierCache.enabled != enabled) {
								if(enabled) {
									LogSettings basisSettings = new LogSettings(verifierContext, "COLLECTION_BASIS_VERIFIER", null);
									VerifierCache.instance = new VerifierWithBasis(basisSettings);
								} else {
									VerifierCache.instance = new NoOpVerifier();
								}
								VerifierCache.enabled = enabled;
							}
						}
					}
					Wrapper wrapped = Wrapper.of(VerifierCache.instance);
					try {
						ScanCache cache = new ScanCache(verifierRequest.context, ((ScanVerifier) options).descriptorSource, ((ScanVerifier) options).descriptorVersion);
						EventWriter writer = (EventWriter) ((WrapperImpl) wrapped).value;
						ProtoCodedInput input = ProtoCodedInput.newInstance(bs);
						ArrayDeque<ScanFrame> deque = new ArrayDeque<ScanFrame>();
						ChipLogBuilder stateLogSource = ScanVerifier.logSource;
						Map typeMap = ScanVerifier.typeMap;
						int length = bs.length;
						// The same ScanState goes to every policy check and collects reported
						// events. It holds the log source, type map, writer, request, payload
						// length and frame stack.
						ScanState state = new ScanState(stateLogSource, typeMap, writer, verifierRequest, length, deque, null, null);
						int typeId = 71415400;
						MessageType type = cache.rootType(71415400);
						// If the root type is missing from the descriptor cache, the scan fails,
						// reporting event 7 when detail logging is on.
						if(type == null) {
							if(Flags.logDetails())
								state.report(state.newEvent(7));
							verified = false;
							break verify;
						}
						// A non-empty payload must first pass the root type's own policy. An empty
						// one is accepted with no checks.
						if(!input.isAtEnd() && !ScanVerifier.isAllowed(verifierRequest, ScanVerifier.typePolicy(type), strategy, state, EmptyWrapper.INSTANCE)) {
							verified = false;
							break verify;
						}
						boolean allowUnknown = ScanVerifier.allowsUnknown(ScanVerifier.typePolicy(type));
						// typeUrl carries an Any type URL from field 1 to the next field. limit
						// and start bound the current nested message in bytes, and a null limit
						// means the root or a group.
						String typeUrl = null;
						Integer limit = null;
						int start = 0;
						while(true) {
							if(input.isAtEnd()) {
								verified = true;
								break verify;
							}
							int tag = input.readTag();
							int fieldNumber = TagFormat.fieldNumber(tag);
							int wireType = TagFormat.wireType(tag);
							Map fields = Collections.unmodifiableMap(type.fields);
							long fieldKey = fieldNumber;
							Long boxedKey = fieldKey;
							boolean containsKey = fields.containsKey(boxedKey);
							handled: {
								// A field absent from the type's descriptor is skipped when
								// unknown fields are allowed here. Otherwise the scan fails with
								// event 8, which carries the field number.
								if(!containsKey) {
									if(!allowUnknown) {
										if(Flags.logDetails()) {
											ProtoBuilder event = state.newEvent(8);
											event.setFieldNumber(fieldKey);
											state.report(event);
										}
										verified = false;
										break verify;
									}
									input.skipField(tag);
									break handled;
								}
								Map entries = type.fields;
								if(!entries.containsKey(boxedKey))
									throw new IllegalArgumentException();
								FieldEntry entry = (FieldEntry) entries.get(boxedKey);
								// In the protobuf wire format, wire types 2, 3 and 4 are
								// length-delimited data, group start and group end.
								boolean delimited = wireType == 2 || wireType == 3 || wireType == 4;
								if(delimited) {
									// The scan descends only for entries with flag bit 2, or for
									// the value field of an Any whose URL was just read. Other
									// delimited fields fall through to the scalar checks and are
									// skipped whole.
									if((entry.flags & 2) != 0 || typeUrl != null && ScanVerifier.isAnyValue(typeId, fieldNumber)) {
										// An end-group tag only closes the current frame.
										if(wireType != 2 && wireType != 3)
											break handled;
										// A nested type unknown to the cache is not entered. Its
										// field policy is checked and the whole field is skipped.
										if(!cache.hasType(entry.typeId) && !ScanVerifier.isAnyValue(typeId, fieldNumber)) {
											if(!ScanVerifier.isAllowed(verifierRequest, ScanVerifier.fieldPolicy(entry), strategy, state, Wrapper.of(fieldNumber))) {
												verified = false;
												break verify;
											}
											input.skipField(tag);
											break handled;
										}
										// The frame saves the parent's type, limit, start and
										// unknown-field allowance, which are restored when this
										// nested message ends.
										deque.push(new ScanFrame(typeId, limit, start, allowUnknown, fieldNumber));
										// For an Any value, the nested type comes from the URL.
										// The text after the 20-character type.googleapis.com/
										// prefix is parsed and mapped to a type id through an LRU
										// cache, backed by an index loaded on first use.
										if(ScanVerifier.isAnyValue(typeId, fieldNumber)) {
											Integer integer;
											if(typeUrl == null) {
												integer = null;
											} else if(!typeUrl.startsWith("type.googleapis.com/")) {
												integer = null;
											} else {
												int typeHash = FutureCallbacks.parseTypeId(typeUrl.substring(20));
												try {
													LruCache lru = cache.typeIdCache;
													Integer key = (Integer) typeHash;
													Integer cached = (Integer) lru.get(key);
													if(cached == null) {
														if(cache.index == null)
															cache.index = cache.loadIndex();
														Map ids = cache.index.ids;
														// A key missing from the index throws, and the catch
														// turns that into a null id, the same result as a
														// null URL or one with another prefix.
														if(!ids.containsKey(key))
															throw new IllegalArgumentException();
														cached = ((Integer) ids.get(key)).intValue();
														cache.typeIdCache.put(key, cached);
													}
													int valueOfInteger = cached.intValue();
													integer = valueOfInteger;
												} catch(IllegalArgumentException e2) {
													integer = null;
												}
											}
											// An Any type that cannot be resolved fails the scan,
											// reporting event 9 with the URL, or an empty string
											// when the URL is null.
											if(integer == null) {
												if(Flags.logDetails()) {
													ProtoBuilder event = state.newEvent(9);
													String s1 = StringHelper.nullToEmpty(typeUrl);
													event.copyOnWrite();
													ClientInfo instance = (ClientInfo)event.instance;
													instance.presenceBits |= 0x20;
													instance.typeUrl = s1;
													state.report(event);
												}
												verified = false;
												break verify;
											}
											int valueOfInteger1 = (int) integer;
											typeId = valueOfInteger1;
										} else {
											typeId = entry.typeId;
										}
										// Groups carry no length prefix.
										Integer nestedLength;
										if(wireType == 3)
											nestedLength = null;
										else
											nestedLength = input.readLength();
										// start is taken after the length prefix, so start + limit
										// is the offset where the nested message ends. For
										// example, a length of 5 read when 12 bytes have been
										// consumed ends at 17.
										start = input.getTotalBytesRead();
										type = cache.typeFor(typeId);
										// Unknown-field allowance is inherited: once a parent or
										// the field's policy allows it, it stays on for everything
										// below. Otherwise the nested type's policy decides.
										if(allowUnknown || ScanVerifier.allowsUnknown(ScanVerifier.fieldPolicy(entry)))
											allowUnknown = true;
										else
											allowUnknown = ScanVerifier.allowsUnknown(ScanVerifier.typePolicy(type));
										// A nested length of zero or less skips the policy checks.
										// Groups and other nested messages need both the field
										// policy and the nested type policy to allow them.
										if(nestedLength != null && nestedLength.intValue() <= 0
												|| ScanVerifier.isAllowed(verifierRequest, ScanVerifier.fieldPolicy(entry), strategy, state, Wrapper.of(fieldNumber))
												&& ScanVerifier.isAllowed(verifierRequest, ScanVerifier.typePolicy(type), strategy, state, EmptyWrapper.INSTANCE)) {
											typeUrl = null;
											limit = nestedLength;
											break handled;
										}
										verified = false;
										break verify;
									}
								} else if((entry.flags & 2) != 0 && cache.hasType(entry.typeId)) {
									if(Flags.logDetails()) {
										ProtoBuilder event = state.newEvent(10);
										event.setFieldNumber(fieldKey);
										state.report(event);
									}
									verified = false;
									break verify;
								}
								// Unless the current context allows unknown fields, the field's
								// own policy must allow them, or the scan fails with event 8.
								// After that, isAllowed must pass for this field number.
								CollectionPolicy policy = ScanVerifier.fieldPolicy(entry);
								if(!allowUnknown && !ScanVerifier.allowsUnknown(policy)) {
									if(Flags.logDetails()) {
										ProtoBuilder event = state.newEvent(8);
										event.setFieldNumber(fieldKey);
										state.report(event);
									}
									verified = false;
									break verify;
								}
								if(!ScanVerifier.isAllowed(verifierRequest, policy, strategy, state, Wrapper.of(fieldNumber))) {
									verified = false;
									break verify;
								}
								// Field 1 of the Any type is read as text and kept for the next
								// field. Any other field is skipped and clears typeUrl, so a URL
								// applies only to the field right after it.
								if(typeId == ScanVerifier.anyTypeId && fieldNumber == 1) {
									typeUrl = input.readString();
								} else {
									input.skipField(tag);
									typeUrl = null;
								}
							}
							// Pop every frame whose end has been reached.
							if(limit != null || wireType == 4) {
								int end;
								// For a group end, the current position is the end, so the group's
								// frame pops at once. A length-bound message ends at start +
								// limit.
								if(limit == null)
									end = input.getTotalBytesRead();
								else
									end = limit.intValue() + start;
								// After each pop, the parent's end is recomputed, so several
								// messages that end at the same byte all close. A popped frame
								// with a null limit stops the loop.
								for(; input.getTotalBytesRead() >= end; end = limit.intValue() + start) {
									// Reading past a message's end, or reaching an end with no
									// open frame, fails with event 11.
									if(input.getTotalBytesRead() > end) {
										if(Flags.logDetails())
											state.report(state.newEvent(11));
										verified = false;
										break verify;
									}
									if(deque.isEmpty()) {
										if(Flags.logDetails())
											state.report(state.newEvent(11));
										verified = false;
										break verify;
									}
									ScanFrame frame = deque.pop();
									typeId = frame.typeId;
									limit = frame.limit;
									start = frame.start;
									allowUnknown = frame.allowUnknown;
									type = cache.typeFor(typeId);
									if(limit == null)
										break;
								}
							}
						}
					} catch(IOException e2) {
						// Unreadable payloads are reported below.
					}
					// Every other exit from the scan uses break verify, so this point is reached
					// only after an IOException.
					if(Flags.logDetails()) {
						// With detail logging on, a ClientInfo record is written through the
						// cached verifier's writer. It holds the package name, the version code, a
						// fixed build id, the payload size and a reason.
						ProtoBuilder event = ClientInfo.DEFAULT_INSTANCE.createBuilder();
						String packageName = verifierRequest.context.getPackageName();
						event.copyOnWrite();
						ClientInfo instance = (ClientInfo) event.instance;
						packageName.getClass();
						instance.presenceBits |= 1;
						instance.packageName = packageName;
						int versionCode = ScanVerifier.logSource.versionOf(verifierRequest.context);
						event.copyOnWrite();
						ClientInfo instance1 = (ClientInfo)event.instance;
						instance1.presenceBits |= 2;
						instance1.versionCode = versionCode;
						event.copyOnWrite();
						ClientInfo.setDefaultState((ClientInfo) event.instance);
						event.copyOnWrite();
						ClientInfo instance2 = (ClientInfo) event.instance;
						instance2.presenceBits |= 8;
						instance2.buildId = -2032180703L;
						int length = bs.length;
						event.copyOnWrite();
						ClientInfo instance3 = (ClientInfo) event.instance;
						instance3.presenceBits |= 0x10;
						instance3.payloadSize = length;
						event.copyOnWrite();
						ClientInfo instance4 = (ClientInfo)event.instance;
						instance4.reason = Platforms.forNumber(5);
						instance4.presenceBits |= 0x40;
						ClientInfo info = (ClientInfo) event.build();
						((EventWriter) ((WrapperImpl) wrapped).value).write(info);
					}
					verified = false;
				}
			}
			// The attached result is true whenever enforcement is off, so a failed scan marks the
			// event only when verifierEnforced is set. For example, enforced with verified false
			// gives false.
			boolean result = !Flags.provider.get().verifierEnforced() | verified;
			parcelable.k = new LogVerifierResultParcelable(result);
		}
		return parcelable;
	}
}
