/*
 * Reads the saved resource file, parses it as a ResourceProto and turns either its supplemented
 * message or its plain resource into one ResourceMessage, which goes to the store's delegate with
 * the version read from the file. The reader's callback must be set before run. A file that cannot
 * be opened ends the run at once. A parse or consistency failure is reported and logged. Once the
 * file has opened, the stream is closed on every path.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import android.util.Log;

/**
 * Loads the tag-manager resource the store saved on disk, on the store's executor, and hands it to
 * the store's callback. Error 1 tells the callback the file could not be opened, error 2 that it
 * was unreadable or inconsistent.
 */
public final class StoredResourceLoader implements Runnable {
    private final ResourceReader reader;

    public StoredResourceLoader(ResourceReader reader) {
        this.reader = reader;
    }

    @Override
    public final void run() {
        // Every outcome goes through the callback, success included, so run refuses to start
        // without one.
        if (reader.callback == null) {
            throw new IllegalStateException("Callback must be set before execute");
        }
        final FileInputStream fileInputStream;
        try {
            final File file = reader.getFile();
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            reader.callback.onError(1);
            return;
        }
        try {
            try {
                final ResourceProto resourceProto = (ResourceProto) ProtoMessageParser.parseFrom(ResourceProto.defaultInstance, fileInputStream);
                final int flags = resourceProto.flags;
                // Bit 0x2 leads to the plain resource and bit 0x4 to the supplemented one. With
                // neither bit set there is nothing to add, and this throw lands in the catch below
                // as error 2.
                if ((flags & 0x2) == 0 && (flags & 0x4) == 0) {
                    throw new IllegalArgumentException("Resource and SupplementedResource are NULL.");
                }
                final ResourceCallback resourceCallback = reader.callback;
                ProtoBuilder builder;
                // When both bits are set, the supplemented message wins. For example, flags 6
                // takes this branch, not the plain one.
                if ((flags & 0x4) != 0) {
                    final ResourceMessage supplemented = resourceProto.supplemented;
                    builder = (supplemented == null ? ResourceMessage.defaultInstance : supplemented).toBuilder();
                } else {
                    ResourceInfo resource = resourceProto.resource;
                    if (resource == null) {
                        resource = ResourceInfo.defaultInstance;
                    }
                    // A plain resource is wrapped in a new message that holds the resource with
                    // bit 0x1 set, an empty item list, and the resource's name with bit 0x2 set.
                    builder = ResourceMessage.defaultInstance.createBuilder();
                    builder.copyOnWrite();
                    final ResourceMessage message = (ResourceMessage) builder.instance;
                    message.resource = resource;
                    message.bitField0 |= 0x1;
                    builder.copyOnWrite();
                    ((ResourceMessage) builder.instance).items = ResourceMessage.emptyProtobufList();
                    final String name = resource.name;
                    builder.copyOnWrite();
                    final ResourceMessage namedMessage = (ResourceMessage) builder.instance;
                    namedMessage.bitField0 |= 0x2;
                    namedMessage.name = name;
                }
                ((ResourceStore) resourceCallback).delegate.addResource((ResourceMessage) builder.build(), resourceProto.version, true);
            } catch (IllegalArgumentException ex) {
                // The parser reports a failed read as an IllegalArgumentException caused by the
                // IOException, and malformed or inconsistent data without one.
                reader.callback.onError(2);
                logError(ex.getCause() instanceof IOException
                        ? "Failed to read the resource from disk"
                        : "Failed to read the resource from disk. The resource is inconsistent");
            }
        } finally {
            // A failed close is only logged, because by then the callback has already heard the
            // result.
            try {
                fileInputStream.close();
            } catch (IOException ex) {
                logError("Error closing stream for reading resource from disk");
            }
        }
    }

    private static void logError(String message) {
        Log.e("GoogleTagManager", message);
    }
}
