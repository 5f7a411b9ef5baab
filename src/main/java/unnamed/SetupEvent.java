/*
 * Collects the fields of one setup log event through setters and lazily created protobuf builders,
 * then assembles them into a LogEvent in build. Enum-like ints such as eventType, userActionType,
 * requestStatus and flowType hold the enum number plus one, with 0 meaning unset, so build and
 * toString subtract one before use. build sets a presence bit in each message's bitField0 for
 * every field it fills, and creates nested messages only when one of their parts was set or its
 * builder was requested. New session info builders are stamped with the process-wide SessionIds
 * id, so events share it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Allow "hiding field" for the constructor setting clock.
@SuppressWarnings("hiding")
/**
 * An event to log, built into a {@link LogEvent}.
 */
public final class SetupEvent {
  /**
   * Enum number plus one; build writes eventType - 1, so 3 is logged as 2.
   */
  private final int eventType;
  private Integer value;
  private Long count;
  private AccountType accountTypeValue = AccountType.DEFAULT_INSTANCE;
  private ProtoBuilder clientInfo;
  private ProtoBuilder sessionInfo;
  private ProtoBuilder setupMetadata;
  /**
   * 0 means unset; any other value n is logged as n - 1 in the event details.
   */
  public int userActionType;
  private int structure;
  private String category;
  private Integer accountType;
  private int ariEvent;
  private int ariSession;
  /**
   * 0 means unset; build logs n - 1, and toString names 1 to 3 and prints REQUEST_SUCCEEDED for
   * any other non-zero value.
   */
  public int requestStatus;
  public SetupExtension setupExtension;
  public boolean isLinkingAccountOnly;
  /**
   * 0 means unset; otherwise logged as flowType - 1 in the setup session info.
   */
  public int flowType;
  /**
   * Set from the clock at construction and again by startTimer.
   */
  public long timestamp;
  private int sessionNumber;
  private final List extraEvents = new ArrayList(0);
  private ProtoBuilder setupOptions;
  private ProtoBuilder chipClickEvent;
  private ProtoBuilder homeChipActionEvent;
  private ProtoBuilder chipActionEvent;
  public CastRequestLog userRole;
  public final Clock clock;
  public Long duration;

  @Deprecated
  public SetupEvent(int eventType) {
    // Uses a DefaultClock constructed with 0 instead of a caller-supplied clock.
    this(eventType, new DefaultClock(0));
  }

  public SetupEvent(int eventType, Clock clock) {
    this.eventType = eventType;
    // The clock is read once here for the start timestamp and kept for startTimer.
    this.timestamp = clock.now();
    this.clock = clock;
  }

  public final LogEvent build() {
    ProtoBuilder logEntry = LogEvent.DEFAULT_INSTANCE.createBuilder();
    // Each write to a builder's instance is preceded by copyOnWrite so the message being edited
    // belongs to that builder alone; the same pattern repeats for every field below.
    logEntry.copyOnWrite();
    LogEvent eventEntry = (LogEvent) logEntry.instance;
    // Bit 4 records that eventType is present; it is always written, unlike the optional fields
    // that follow.
    eventEntry.bitField0 |= 4;
    eventEntry.eventType = eventType - 1;

    // Boxed optional fields are written only when a setter has stored a value, each with its own
    // presence bit.
    if (value != null) {
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      entry.bitField0 |= 16;
      entry.value = value.intValue();
    }
    if (count != null) {
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      entry.bitField0 |= 32;
      entry.count = count.longValue();
    }
    if (duration != null) {
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      entry.bitField0 |= 64;
      entry.duration = duration.longValue();
    }
    if (userRole != null) {
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      entry.userRole = userRole;
      // Attached whenever a caller has assigned the public userRole field.
      entry.bitField0 |= 2097152;
    }
    ProtoBuilder eventInfo = EventInfo.DEFAULT_INSTANCE.createBuilder();
    // Tracks whether any EventInfo part was filled, which decides whether EventInfo goes into the
    // event details.
    boolean eventsSet = false;
    ProtoBuilder clientInfoBuilder = clientInfo;
    if (clientInfoBuilder != null) {
      eventInfo.copyOnWrite();
      EventInfo info = (EventInfo) eventInfo.instance;
      ClientInfo builtClientInfo = (ClientInfo) clientInfoBuilder.build();
      // getClass acts as a null check: a null message would throw NullPointerException before the
      // assignment.
      builtClientInfo.getClass();
      info.clientInfo = builtClientInfo;
      info.bitField0 |= 16;
      eventsSet = true;
    }
    ProtoBuilder sessionInfoBuilder = sessionInfo;
    if (sessionInfoBuilder != null) {
      eventInfo.copyOnWrite();
      EventInfo info = (EventInfo) eventInfo.instance;
      SessionInfo builtSessionInfo = (SessionInfo) sessionInfoBuilder.build();
      builtSessionInfo.getClass();
      info.sessionInfo = builtSessionInfo;
      info.bitField0 |= 256;
      eventsSet = true;
    }
    if (!AccountType.DEFAULT_INSTANCE.equals(accountTypeValue)) {
      eventInfo.copyOnWrite();
      EventInfo info = (EventInfo) eventInfo.instance;
      accountTypeValue.getClass();
      info.accountType = accountTypeValue;
      info.bitField0 |= 524288;
      eventsSet = true;
    }
    // A non-empty extraEvents list also forces the details block, so its contents are copied
    // below; if no EventInfo part was set, an empty EventInfo is attached with them.
    eventsSet |= !extraEvents.isEmpty();
    ProtoBuilder setupMetadata = this.setupMetadata;
    // EventDetails is built only if EventInfo, setup metadata or a user action type is present;
    // calling getEventBuilder or setAriEvent creates setupMetadata and so forces this block.
    if (eventsSet || setupMetadata != null || userActionType != 0) {
      ProtoBuilder event = EventDetails.DEFAULT_INSTANCE.createBuilder();
      if (eventsSet) {
        event.copyOnWrite();
        EventDetails details = (EventDetails) event.instance;
        EventInfo builtEventInfo = (EventInfo) eventInfo.build();
        builtEventInfo.getClass();
        details.eventInfo = builtEventInfo;
        details.bitField0 |= 4;
      }
      if (setupMetadata != null) {
        event.copyOnWrite();
        EventDetails details = (EventDetails) event.instance;
        SetupMetadata builtMetadata = (SetupMetadata) setupMetadata.build();
        builtMetadata.getClass();
        details.setupMetadata = builtMetadata;
        details.bitField0 |= 2;
      }
      int actionType = userActionType;
      if (actionType != 0) {
        event.copyOnWrite();
        EventDetails details = (EventDetails) event.instance;
        // Stored plus one, so a userActionType of 5 is logged as 4.
        details.userActionType = actionType - 1;
        details.bitField0 |= 1;
      }
      List list = extraEvents;
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      ProtoList events = entry.extraEvents;
      // The default message's list may be immutable, so it is replaced with a mutable copy before
      // addAll appends the events.
      if (!events.isModifiable()) {
        entry.extraEvents = ProtoMessage.mutableCopy(events);
      }
      ProtoMessageBase.addAll((Iterable) list, (List) entry.extraEvents);
      logEntry.copyOnWrite();
      LogEvent entryWithDetails = (LogEvent) logEntry.instance;
      EventDetails builtDetails = (EventDetails) event.build();
      builtDetails.getClass();
      entryWithDetails.eventDetails = builtDetails;
      entryWithDetails.bitField0 |= 16384;
    }
    SetupExtension setupExtension = this.setupExtension;
    int flowType = this.flowType;
    // Each of the three triggers adds its own part with its own presence bit in SetupSessionInfo.
    if (setupExtension != null || isLinkingAccountOnly || flowType != 0) {
      ProtoBuilder setupSessionInfo = SetupSessionInfo.DEFAULT_INSTANCE.createBuilder();
      if (setupExtension != null) {
        // The session id is always set when an extension exists, while the extension's string and
        // boxed fields below are set only when non-null.
        int sessionId = setupExtension.sessionId;
        setupSessionInfo.copyOnWrite();
        SetupSessionInfo session = (SetupSessionInfo) setupSessionInfo.instance;
        session.bitField0 |= 1;
        session.sessionId = sessionId;
        ProtoBuilder extensionInfoBuilder = SetupExtensionInfo.DEFAULT_INSTANCE.createBuilder();
        String clientId = setupExtension.clientId;
        if (clientId != null) {
          extensionInfoBuilder.copyOnWrite();
          SetupExtensionInfo extensionInfo = (SetupExtensionInfo) extensionInfoBuilder.instance;
          extensionInfo.bitField0 |= 32;
          extensionInfo.clientId = clientId;
        }
        Long hashedSalt = setupExtension.getHashedSalt();
        if (hashedSalt != null) {
          long salt = hashedSalt.longValue();
          extensionInfoBuilder.copyOnWrite();
          SetupExtensionInfo extensionInfo = (SetupExtensionInfo) extensionInfoBuilder.instance;
          extensionInfo.bitField0 |= 1;
          extensionInfo.hashedSalt = salt;
        }
        // The device id is logged only as the first 8 bytes of its MD5 digest read as a long; a
        // null id is skipped.
        Long hashedId = SetupExtension.hashToLong(setupExtension.deviceId);
        if (hashedId != null) {
          long id = hashedId.longValue();
          extensionInfoBuilder.copyOnWrite();
          SetupExtensionInfo extensionInfo = (SetupExtensionInfo) extensionInfoBuilder.instance;
          extensionInfo.bitField0 |= 2;
          extensionInfo.hashedDeviceId = id;
        }
        Integer statusCode = setupExtension.statusCode;
        if (statusCode != null) {
          // The status code is written into this event's own setupOptions field, creating it if
          // needed, so the change stays on this SetupEvent and is attached to the session info
          // further down.
          ProtoBuilder optionsBuilder = setupOptions;
          if (optionsBuilder == null) {
            optionsBuilder = SetupOptions.DEFAULT_INSTANCE.createBuilder();
          }
          setupOptions = optionsBuilder;
          int num = statusCode.intValue();
          setupOptions.copyOnWrite();
          SetupOptions options = (SetupOptions) setupOptions.instance;
          options.bitField0 |= 4;
          options.statusCode = num;
        }
        String name = setupExtension.name;
        if (name != null) {
          extensionInfoBuilder.copyOnWrite();
          SetupExtensionInfo extensionInfo = (SetupExtensionInfo) extensionInfoBuilder.instance;
          extensionInfo.bitField0 |= 4;
          extensionInfo.name = name;
        }
        int extensionActionType = setupExtension.userActionType;
        if (extensionActionType != 0) {
          extensionInfoBuilder.copyOnWrite();
          SetupExtensionInfo extensionInfo = (SetupExtensionInfo) extensionInfoBuilder.instance;
          // Written as the enum number, one below the stored value.
          extensionInfo.userActionType = extensionActionType - 1;
          extensionInfo.bitField0 |= 8;
        }
        long updateTime = setupExtension.lastUpdated;
        // lastUpdated and the opt-out flag are always written, even when 0 or false.
        extensionInfoBuilder.copyOnWrite();
        SetupExtensionInfo updatedInfo = (SetupExtensionInfo) extensionInfoBuilder.instance;
        updatedInfo.bitField0 |= 64;
        updatedInfo.lastUpdated = updateTime;
        boolean isOptedOutOfStats = setupExtension.isOptedOutOfStats;
        extensionInfoBuilder.copyOnWrite();
        SetupExtensionInfo optOutInfo = (SetupExtensionInfo) extensionInfoBuilder.instance;
        optOutInfo.bitField0 |= 128;
        optOutInfo.optedOutOfStats = isOptedOutOfStats;
        setupSessionInfo.copyOnWrite();
        SetupSessionInfo sessionWithExtension = (SetupSessionInfo) setupSessionInfo.instance;
        SetupExtensionInfo builtExtensionInfo = (SetupExtensionInfo) extensionInfoBuilder.build();
        builtExtensionInfo.getClass();
        sessionWithExtension.setupExtension = builtExtensionInfo;
        sessionWithExtension.bitField0 |= 2;
      }
      if (isLinkingAccountOnly) {
        setupSessionInfo.copyOnWrite();
        SetupSessionInfo session = (SetupSessionInfo) setupSessionInfo.instance;
        session.bitField0 |= 4;
        session.linkingAccountOnly = true;
      }
      if (flowType != 0) {
        setupSessionInfo.copyOnWrite();
        SetupSessionInfo session = (SetupSessionInfo) setupSessionInfo.instance;
        session.flowType = flowType - 1;
        session.bitField0 |= 8;
      }
      // Includes options just created from the extension's status code.
      ProtoBuilder optionsBuilder = setupOptions;
      if (optionsBuilder != null) {
        setupSessionInfo.copyOnWrite();
        SetupSessionInfo session = (SetupSessionInfo) setupSessionInfo.instance;
        SetupOptions builtOptions = (SetupOptions) optionsBuilder.build();
        builtOptions.getClass();
        session.setupOptions = builtOptions;
        session.bitField0 |= 16;
      }
      SetupSessionInfo builtSession = (SetupSessionInfo) setupSessionInfo.build();
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      builtSession.getClass();
      entry.setupSessionInfo = builtSession;
      entry.bitField0 |= 256;
    }
    if (requestStatus != 0) {
      ProtoBuilder requestInfo = RequestInfo.DEFAULT_INSTANCE.createBuilder();
      int status = requestStatus;
      requestInfo.copyOnWrite();
      RequestInfo request = (RequestInfo) requestInfo.instance;
      // Logged as the enum number, so a requestStatus of 2 becomes 1.
      request.requestStatus = status - 1;
      request.bitField0 |= 1;
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      RequestInfo builtRequest = (RequestInfo) requestInfo.build();
      builtRequest.getClass();
      entry.requestInfo = builtRequest;
      entry.bitField0 |= 131072;
    }
    // Chip events are attached only when a caller asked for their builders.
    if (chipClickEvent != null) {
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      entry.chipClickEvent = (ChipClickEvent) chipClickEvent.build();
      entry.bitField0 |= 1024;
    }
    if (homeChipActionEvent != null) {
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      entry.homeChipActionEvent = (HomeChipActionEvent) homeChipActionEvent.build();
      entry.bitField0 |= 2048;
    }
    if (chipActionEvent != null) {
      logEntry.copyOnWrite();
      LogEvent entry = (LogEvent) logEntry.instance;
      // LogEvent keeps it without a presence bit (its field number is unknown).
      entry.chipActionEvent = (ChipActionEvent) chipActionEvent.build();
    }
    // The builders stay held by this event, so later setter calls still change them after build.
    return (LogEvent) logEntry.build();
  }

  /**
   * Sets a count.
   * @param count The count.
   */
  public final void setCount(long count) {
    this.count = Long.valueOf(count);
  }

  /** Sets the request status: the enum number plus one, as requestStatus holds it. */
  public final void setStatus(int status) {
    this.requestStatus = status;
  }

  /** Sets the result code of the step the event reports; it is logged as the event's value. */
  public final void setResult(int result) {
    this.value = Integer.valueOf(result);
  }

  /** Restarts the event's clock, so the logged duration counts from now. */
  public final void startTimer() {
    this.timestamp = clock.now();
  }

  /**
   * Sets a duration.
   * @param duration The duration.
   */
  public final void setDuration(long duration) {
    this.duration = Long.valueOf(duration);
  }

  /**
   * Sets the Ari event of the setup metadata.
   */
  public final void setAriEvent(ChipPage event) {
    // Writes to the setupMetadata builder, creating it on first use; the class's own ariEvent
    // field is left unchanged, so equals and hashCode do not see this value.
    getEventBuilder().copyOnWrite();
    SetupMetadata metadata = (SetupMetadata) getEventBuilder().instance;
    SetupMetadata defaultInstance = SetupMetadata.DEFAULT_INSTANCE;
    // Stores the ChipPage's number and marks it present with bit 2.
    metadata.ariEvent = event.number;
    metadata.bitField0 |= 2;
  }

  /**
   * Specifies the app session id in which this event is logged.
   * @param id The app session id.
   */
  public final void setAppSessionId(String id) {
    // Goes through getSessionInfoBuilder, so a first call also stamps the shared SessionIds id on
    // the new session info.
    getSessionInfoBuilder().copyOnWrite();
    SessionInfo info = (SessionInfo) getSessionInfoBuilder().instance;
    SessionInfo defaultInstance = SessionInfo.DEFAULT_INSTANCE;
    info.bitField0 |= 1024;
    info.appSessionId = id;
  }

  @Override
  public final boolean equals(Object o) {
    // Compares eventType, value, count, userActionType, ariEvent, ariSession, requestStatus,
    // isLinkingAccountOnly, flowType and sessionNumber; builders, duration, timestamp, userRole
    // and the extension are ignored, so events differing only there are equal.
    if (!(o instanceof SetupEvent)) {
      return false;
    }
    SetupEvent setupEvent = (SetupEvent) o;
    return eventType == setupEvent.eventType
        && Objects.equals(value, setupEvent.value)
        && Objects.equals(count, setupEvent.count)
        && Objects.equals(null, null)
        && Objects.equals(null, null)
        && userActionType == setupEvent.userActionType
        && Objects.equals(null, null)
        && Objects.equals(null, null)
        && ariEvent == setupEvent.ariEvent
        && ariSession == setupEvent.ariSession
        && requestStatus == setupEvent.requestStatus
        && isLinkingAccountOnly == setupEvent.isLinkingAccountOnly
        && flowType == setupEvent.flowType
        && sessionNumber == setupEvent.sessionNumber
        && Objects.equals(null, null)
        && Objects.equals(null, null)
        && Objects.equals(null, null);
  }

  /**
   * Sets the session number for the current log session.
   * @param sessionNumber The session number.
   */
  public final void setSessionNumber(long sessionNumber) {
    // Writes to the session info's sessionNumber with bit 16, not to this class's sessionNumber
    // field, which equals compares.
    getSessionInfoBuilder().copyOnWrite();
    SessionInfo info = (SessionInfo) getSessionInfoBuilder().instance;
    SessionInfo defaultInstance = SessionInfo.DEFAULT_INSTANCE;
    info.bitField0 |= 16;
    info.sessionNumber = sessionNumber;
  }

  public final void setAccountId(String accountId) {
    ProtoBuilder sessionInfoBuilder = getSessionInfoBuilder();
    sessionInfoBuilder.copyOnWrite();
    SessionInfo info = (SessionInfo) sessionInfoBuilder.instance;
    SessionInfo defaultInstance = SessionInfo.DEFAULT_INSTANCE;
    // A null id throws NullPointerException here, after the session info builder has already been
    // created but before any field is written.
    accountId.getClass();
    info.bitField0 |= 512;
    info.accountId = accountId;
  }

  /**
   * Sets the value.
   * @param value The value.
   */
  public final void setValue(int value) {
    this.value = Integer.valueOf(value);
  }

  @Override
  public final int hashCode() {
    // Hashes the fields equals compares except sessionNumber; equal events still hash alike, since
    // equality covers every hashed field.
    return Objects.hash(
        eventType,
        value,
        count,
        null,
        null,
        Integer.valueOf(userActionType),
        null,
        Integer.valueOf(ariEvent),
        Integer.valueOf(ariSession),
        Integer.valueOf(requestStatus),
        Boolean.valueOf(isLinkingAccountOnly),
        Integer.valueOf(flowType),
        null,
        null,
        null);
  }

  public final ProtoBuilder getClientInfoBuilder() {
    // Once requested, even an untouched builder makes build attach ClientInfo and, through it,
    // EventInfo and EventDetails.
    if (clientInfo == null) {
      clientInfo = ClientInfo.DEFAULT_INSTANCE.createBuilder();
    }
    return clientInfo;
  }

  /** Lazily created; once requested, build attaches the chip click event. */
  public final ProtoBuilder chipClickEventBuilder() {
    if (chipClickEvent == null) {
      chipClickEvent = ChipClickEvent.DEFAULT_INSTANCE.createBuilder();
    }
    return chipClickEvent;
  }

  /** Lazily created; once requested, build attaches the home chip action event. */
  public final ProtoBuilder homeChipActionEventBuilder() {
    if (homeChipActionEvent == null) {
      homeChipActionEvent = HomeChipActionEvent.DEFAULT_INSTANCE.createBuilder();
    }
    return homeChipActionEvent;
  }

  /** Lazily created; once requested, build attaches the chip action event (the chip's position). */
  public final ProtoBuilder chipActionEventBuilder() {
    if (chipActionEvent == null) {
      chipActionEvent = ChipActionEvent.DEFAULT_INSTANCE.createBuilder();
    }
    return chipActionEvent;
  }

  public final ProtoBuilder getEventBuilder() {
    // Created on demand; requesting it makes build attach setup metadata even if nothing was
    // written to it.
    if (setupMetadata == null) {
      setupMetadata = SetupMetadata.DEFAULT_INSTANCE.createBuilder();
    }
    return setupMetadata;
  }

  public final ProtoBuilder getSessionInfoBuilder() {
    if (sessionInfo == null) {
      sessionInfo = SessionInfo.DEFAULT_INSTANCE.createBuilder();
      // New session info starts with the process-wide session id.
      ProtoBuilder builder = sessionInfo;
      // Every event in the process gets the same id, since SessionIds keeps one instance.
      long sessionId = SessionIds.getInstance().id;
      builder.copyOnWrite();
      SessionInfo info = (SessionInfo) builder.instance;
      // Bit 8 marks sessionId present.
      info.bitField0 |= 8;
      info.sessionId = sessionId;
    }
    return sessionInfo;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Prints the enum number, so eventType 3 prints 2.
    builder.append("Event type: ").append(eventType - 1).append("\n");
    builder.append("Duration: ").append(duration).append("\n");
    builder.append("Value: ").append(value).append("\n");
    builder.append("Count: ").append(count).append("\n");
    // Category, app session id, account type, Ari event and context, and structure user role print
    // fixed text, not stored values.
    builder.append("Category: null\n");
    builder.append("AppSessionID: ").append((Object) null).append("\n");
    builder.append("UserActionType: ");
    // 0 prints null; otherwise the number minus one.
    builder.append(userActionType == 0 ? "null" : userActionType - 1).append("\n");
    builder.append("UserAccountType: ");
    builder.append((Object) "null").append("\n");
    builder.append("Ari event: ").append(0).append("\n");
    builder.append("Ari context: ").append(0).append("\n");
    builder.append("Request status: ");
    int status = requestStatus;
    // For example, a requestStatus of 3 prints REQUEST_FAILED.
    String statusName = status == 0 ? "null"
        : status == 1 ? "REQUEST_UNKNOWN"
        : status == 2 ? "REQUEST_SENT"
        : status == 3 ? "REQUEST_FAILED"
        : "REQUEST_SUCCEEDED";
    builder.append(statusName).append("\n");
    builder.append("Is linking account only: ").append(isLinkingAccountOnly).append("\n");
    builder.append("Flow type: ");
    int flow = flowType;
    // 0 prints null; 1 to 6 map to names in order, and any other value prints
    // FLOW_TYPE_AOGH_SETUP_ONLY.
    String flowName = flow == 0 ? "null"
        : flow == 1 ? "FLOW_TYPE_UNKNOWN"
        : flow == 2 ? "FLOW_TYPE_CAST_DEVICE_SETUP"
        : flow == 3 ? "FLOW_TYPE_CAST_DEVICE_LINK_ACCOUNT_ONLY"
        : flow == 4 ? "FLOW_TYPE_DIGITAL_WELLBEING"
        : flow == 5 ? "FLOW_TYPE_GOOGLE_WIFI_SETUP"
        : flow == 6 ? "FLOW_TYPE_HOME_MANAGER"
        : "FLOW_TYPE_AOGH_SETUP_ONLY";
    builder.append(flowName).append("\n");
    builder.append("Structure user role: null\n");
    SetupExtension setupExtension = this.setupExtension;
    // Extension lines appear only when an extension is attached, and only these three of its
    // fields are printed.
    if (setupExtension != null) {
      builder.append("SetupExtension SetupSessionID: ").append(setupExtension.sessionId).append("\n");
      builder.append("SetupExtension ClientId: ").append(setupExtension.clientId).append("\n");
      builder.append("SetupExtension IsOptOutOfStats: ").append(setupExtension.isOptedOutOfStats).append("\n");
    }
    // A blank line ends each event's dump.
    builder.append("\n");
    return builder.toString();
  }
}
