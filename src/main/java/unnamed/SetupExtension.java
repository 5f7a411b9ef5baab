package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Optional;
import java.util.Random;

/** Extension information related to one device setup session. */
public final class SetupExtension implements Parcelable {

  private static final Logger2 logger = Logger2.getLogger("dpp");

  public static final Creator CREATOR =
      new ParcelCreator3(6);

  /** Session ID of the setup. */
  public final int sessionId;

  /** Name of the setup session. */
  public String name;

  /** Last user setup action. */
  public int userActionType;

  /** Client ID logged with the setup actions. */
  public String clientId;

  public String salt;

  /** Indicates if the user has opted out of stats. */
  public boolean isOptedOutOfStats;

  /** Device ID associated with the device. */
  public String deviceId;

  /** Time last updated. */
  public long lastUpdated;

  /** Salt used in setup logs. */
  public final String setupSalt;

  /** Status code of the setup session. */
  public Integer statusCode;

  private boolean stored;

  /** Creates a setup extension with a random session ID. */
  public SetupExtension(String setupSalt) {
    // An empty salt is reported at fatal level.
    if (setupSalt.isEmpty()) {
      Log2.log(LogUtil.FATAL_LEVEL, "setupSalt cannot be empty", '\u030d', logger);
    }
    // The session id can be any int, negative values included.
    this.sessionId = (new Random()).nextInt();
    this.setupSalt = setupSalt;
  }

  /**
   * Hashes the string with MD5 and returns the first 8 bytes of the digest as a long, or null if
   * the string is null.
   */
  public static Long hashToLong(String id) {
    if (id == null) {
      return null;
    }
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(id.getBytes());
      // Reads the first 8 of the 16 digest bytes as a big-endian long. getBytes uses the platform
      // default charset.
      return ByteBuffer.wrap(digest.digest(), 0, 8).getLong();
    } catch (NoSuchAlgorithmException error) {
      return null;
    }
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The write order must match the read order in the Parcel constructor field for field.
    dest.writeInt(sessionId);
    dest.writeString(name);
    // Unset action type is written as -1, otherwise as the enum number.
    dest.writeInt(userActionType == 0 ? -1 : userActionType - 1);
    dest.writeString(clientId);
    dest.writeString(salt);
    dest.writeInt(stored ? 1 : 0);
    dest.writeString(setupSalt);
    dest.writeLong(lastUpdated);
    dest.writeInt(isOptedOutOfStats ? 1 : 0);
    dest.writeString(deviceId);
    // A null status code is written as -1.
    dest.writeInt(statusCode != null ? statusCode : -1);
  }

  /** Hash of the salt as a 64 bit value. */
  public final Long getHashedSalt() {
    return hashToLong(salt);
  }

  public SetupExtension(Parcel parcel) {
    sessionId = parcel.readInt();
    name = parcel.readString();
    // Written as the enum number (userActionType - 1), or -1 when unset.
    int parcelActionType = parcel.readInt();
    userActionType = parcelActionType == -1 ? 0 : parcelActionType + 1;
    clientId = parcel.readString();
    salt = parcel.readString();
    stored = parcel.readInt() == 1;
    String parcelSetupSalt = parcel.readString();
    // A missing setup salt throws NullPointerException.
    parcelSetupSalt.getClass();
    setupSalt = parcelSetupSalt;
    lastUpdated = parcel.readLong();
    isOptedOutOfStats = parcel.readInt() == 1;
    deviceId = parcel.readString();
    // Values rejected by DevicePredicate.validIdPredicate become null.
    statusCode = (Integer) Optional.of(parcel.readInt())
        .filter(DevicePredicate.validIdPredicate)
        .orElse(null);
  }
}
