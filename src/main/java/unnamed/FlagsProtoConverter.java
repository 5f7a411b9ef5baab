/*
 * Turns a FlagConfiguration into a FlagsSnapshot message. Each flag entry becomes a FlagProto
 * holding its name and a typed value, appended in iteration order to the snapshot's flag list.
 * Then the package name, name, version, optional payload and current time are copied in, each
 * setting its own presence bit in the field a. Every write to a builder's instance comes after
 * copyOnWrite on that builder. A null input gives a snapshot built with only default fields.
 */
package unnamed;

public final class FlagsProtoConverter implements Transformer {

    /**
     * Shared instance; the private constructor leaves it the only one this class makes, and
     * convert keeps no state between calls.
     */
    public static final FlagsProtoConverter INSTANCE;

    static {

        INSTANCE = new FlagsProtoConverter();

    }

    @Override
    public final Object convert(Object o) {
        // Any other input type throws ClassCastException here.
        FlagConfiguration configuration = (FlagConfiguration) o;
        ProtoBuilder snapshotBuilder = FlagsSnapshot.DEFAULT_INSTANCE.createBuilder();
        FlagsSnapshot snapshot;
        if (configuration == null) {
            snapshot = (FlagsSnapshot) snapshotBuilder.build();
        } else {
            // Entries are taken in iteration order, so the snapshot's list keeps the
            // configuration's flag order.
            for (FlagEntry next : (Iterable<FlagEntry>) configuration.flags) {
                ProtoBuilder builder = FlagProto.DEFAULT_INSTANCE.createBuilder();
                String name = next.name;
                builder.copyOnWrite();
                FlagProto flag = (FlagProto) builder.instance;
                // A null name throws NullPointerException here, before any field of the flag is
                // written.
                name.getClass();
                // Bit 1 of a marks the name in d as set.
                flag.a |= 1;
                flag.d = name;
                int valueCase = next.valueCase;
                boolean booleanValue = false;
                int type;
                // valueCase 1 to 5 keep their number as type, 0 becomes 6, and anything else
                // becomes 0; e.g. valueCase 3 gives type 3 and typeIndex 2, the double branch.
                switch (valueCase) {
                    case 0:
                        type = 6;
                        break;
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 4:
                        type = 4;
                        break;
                    case 5:
                        type = 5;
                        break;
                    default:
                        type = 0;
                        break;
                }
                int typeIndex = type - 1;
                // An unknown valueCase, such as 7, fails the whole conversion here with
                // NullPointerException.
                if (type == 0) {
                    throw new NullPointerException();
                }
                // Each branch stores the value in c and a tag in b: long 2, boolean 3, double 4,
                // string 5, bytes 6, so b ends up as valueCase plus 1.
                switch (typeIndex) {
                    case 0:
                        {
                            long longValue = valueCase == 1 ? ((Long) next.value).longValue() : 0L;
                            builder.copyOnWrite();
                            FlagProto instance = (FlagProto) builder.instance;
                            instance.b = 2;
                            instance.c = longValue;
                            break;
                        }
                    case 1:
                        {
                            if (valueCase == 2) {
                                booleanValue = (Boolean) next.value;
                            }
                            builder.copyOnWrite();
                            FlagProto instance = (FlagProto) builder.instance;
                            instance.b = 3;
                            instance.c = booleanValue;
                            break;
                        }
                    case 2:
                        {
                            double doubleValue = valueCase == 3 ? ((Double) next.value).doubleValue() : 0.0d;
                            builder.copyOnWrite();
                            FlagProto instance = (FlagProto) builder.instance;
                            instance.b = 4;
                            instance.c = doubleValue;
                            break;
                        }
                    case 3:
                        {
                            String stringValue;
                            if (valueCase == 4) {
                                stringValue = (String) next.value;
                            } else {
                                stringValue = "";
                            }
                            builder.copyOnWrite();
                            FlagProto instance = (FlagProto) builder.instance;
                            // A null string value throws NullPointerException before b or c
                            // change.
                            stringValue.getClass();
                            instance.b = 5;
                            instance.c = stringValue;
                            break;
                        }
                    case 4:
                        {
                            ByteData bytesValue;
                            if (valueCase == 5) {
                                bytesValue = (ByteData) next.value;
                            } else {
                                bytesValue = ByteData.EMPTY;
                            }
                            builder.copyOnWrite();
                            FlagProto instance = (FlagProto) builder.instance;
                            bytesValue.getClass();
                            instance.b = 6;
                            instance.c = bytesValue;
                            break;
                        }
                    // valueCase 0 maps to typeIndex 5 and lands here, so it fails the whole
                    // conversion with this exception.
                    default:
                        throw new IllegalStateException("No known flag type");
                }
                FlagProto build = (FlagProto) builder.build();

                snapshotBuilder.copyOnWrite();
                FlagsSnapshot instance = (FlagsSnapshot) snapshotBuilder.instance;
                build.getClass();
                MessageList flags = instance.g;
                // The list starts as the one from emptyProtobufList(); when it reports itself
                // unmodifiable it is swapped for a mutable copy before the add, and later entries
                // reuse that copy.
                if (!flags.isModifiable()) {
                    instance.g = ProtoMessageParser.mutableCopy(flags);
                }
                instance.g.add(build);
            }

            // These setters call getClass() first, so a null package name or name throws
            // NullPointerException before its bit is set.
            String str = configuration.packageName;
            snapshotBuilder.copyOnWrite();
            FlagsSnapshot flagsSnapshot = (FlagsSnapshot) snapshotBuilder.instance;
            str.getClass();
            // Presence bits in a: 1 name (b), 2 payload (c), 4 package (d), 8 version (e), 0x10
            // time (f); with a payload all five give 0x1F, 31, without it 0x1D, 29.
            flagsSnapshot.a = 4 | flagsSnapshot.a;
            flagsSnapshot.d = str;

            str = configuration.name;
            snapshotBuilder.copyOnWrite();
            flagsSnapshot = (FlagsSnapshot) snapshotBuilder.instance;
            str.getClass();
            flagsSnapshot.a = 1 | flagsSnapshot.a;
            flagsSnapshot.b = str;

            long l = configuration.version;
            snapshotBuilder.copyOnWrite();
            flagsSnapshot = (FlagsSnapshot) snapshotBuilder.instance;
            flagsSnapshot.a |= 8;
            flagsSnapshot.e = l;
            // The payload is copied only when bit 2 of configuration.bitField is set; otherwise c
            // and bit 2 of a are left as the builder had them.
            if ((configuration.bitField & 2) != 0) {
                ByteData payload = configuration.payload;
                snapshotBuilder.copyOnWrite();
                flagsSnapshot = (FlagsSnapshot) snapshotBuilder.instance;
                payload.getClass();
                flagsSnapshot.a |= 2;
                flagsSnapshot.c = payload;
            }

            // The snapshot records the conversion time, so converting the same configuration twice
            // can give different values of f.
            long currentTimeMillis = System.currentTimeMillis();
            snapshotBuilder.copyOnWrite();
            flagsSnapshot = (FlagsSnapshot) snapshotBuilder.instance;
            flagsSnapshot.a |= 0x10;
            flagsSnapshot.f = currentTimeMillis;

            snapshot = (FlagsSnapshot) snapshotBuilder.build();
        }
        return snapshot;
    }

    private FlagsProtoConverter() {
    }

}
