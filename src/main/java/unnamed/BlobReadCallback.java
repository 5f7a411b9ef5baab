/*
 * Routes the chunks of a blob read either straight to a Handler or into a CharacteristicOperation
 * that gathers them page by page. In the second mode a 512-byte page bumps the operation's command
 * counter and resends the request, and a shorter page ends the read. At that point the gathered
 * bytes are gunzipped and decoded as UTF-8, or the text buffer is used as is, and the text is
 * posted as message 0 to the operation's callbackHandler. Errors and onComplete post message 1.
 */
package unnamed;

import android.os.Handler;

import com.google.common.io.ByteStreams;
import com.google.common.primitives.Bytes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

/** Receives read result callbacks. */
public final class BlobReadCallback implements ChunkListener {
  /**
   * Holds a Handler when kind is 0 and a CharacteristicOperation for any other kind; the casts in
   * onData and onComplete depend on callers pairing kind 0 only with the Handler constructor.
   */
  final Object target;
  private final int kind;

  @Override
  public final void onData(byte[] data) {
    switch (kind) {
      // Handler mode posts each chunk untouched as message 0, with no paging or decoding.
      case 0:
        ((Handler) target).obtainMessage(0, data).sendToTarget();
        break;
      default:
        CharacteristicOperation readOperation = (CharacteristicOperation) target;
        BlobUtils.uuidToString(readOperation.characteristicUuid);

        int len = data.length;
        // Unbuffered mode appends raw bytes to readOperation.value in a fresh array each time,
        // while buffered mode decodes each chunk at once with LogConstants.CHARSET and appends the
        // text.
        if (readOperation.unbuffered) {
          byte[] value = readOperation.value;
          if (value == null && data == null) {
            data = null;
          } else if (value == null) {
            // Nothing buffered yet, the new data is kept as it is.
          } else if (data == null) {
            data = value;
          } else {
            // Example: a 3-byte value and a 2-byte chunk give a 5-byte array with the chunk at
            // indexes 3 and 4.
            int end = value.length;
            int resultLength = end + len;

            byte[] result = Arrays.copyOf(value, resultLength);
            System.arraycopy(data, 0, result, end, len);

            data = result;
          }

          readOperation.value = data;
        } else {
          readOperation.buffer.append(new String(data, LogConstants.CHARSET));
        }

        // If the data is 512 long, it was too big for a single packet. Go around again to read
        // the rest of the data.
        // If the data is less than 512 bytes, this is the last packet in the read, issue the
        // callback.
        if (len == 512) {
          // A full page that arrives with the counter already at 0x7F is posted as message 1
          // instead of asking for another page, so the number of pages is bounded.
          if (readOperation.command == 0x7F) {
            BlobUtils.uuidToString(readOperation.characteristicUuid);
            readOperation.callbackHandler.obtainMessage(1).sendToTarget();
            return;
          }
          // The counter is raised before sendRequest so the next request carries the new value.
          readOperation.command++;
          readOperation.sendRequest();
        } else if (len < 512) {
          Handler handler = readOperation.callbackHandler;
          String message;
          if (readOperation.unbuffered) {
            try {
              byte[] bytes = readOperation.value;
              // Null or empty bytes yield empty text without calling decompress.
              if (bytes == null) {
                message = "";
              } else if (bytes.length == 0) {
                message = "";
              } else {
                message = new String(decompress(bytes), StandardCharsets.UTF_8);
              }
            } catch (IOException e) {
              ((LogBuilder) CharacteristicOperation.LOGGER.atSevere().atLine(939))
                  .log(
                      "Unable to decompress data for %s",
                      BlobUtils.uuidToString(readOperation.characteristicUuid));
              // On a decompression failure, message 1 is posted and the method returns before
              // message 0 can be sent.
              readOperation.callbackHandler.obtainMessage(1).sendToTarget();
              return;
            }
          } else {
            message = readOperation.buffer.toString();
          }
          handler
              .obtainMessage(0, message)
              .sendToTarget();
        } else {
          ((LogBuilder) CharacteristicOperation.LOGGER.atSevere().atLine(938))
              .log(
                  "Blob read(%s) error: read %d bytes for page, limit is %d",
                  BlobUtils.uuidToString(readOperation.characteristicUuid),
                  Integer.valueOf(len),
                  512);
          // A page longer than 512 bytes is treated as an error.
          readOperation.callbackHandler.obtainMessage(1).sendToTarget();
        }
        break;
    }
  }

  /** Decompresses gzip data; its last four bytes give the expected uncompressed size. */
  private static byte[] decompress(byte[] bytes) throws IOException {
    // Offset of the little-endian size stored in the last four bytes
    int sizeOffset = bytes.length - 4;
    int expectedSize = 0;
    int inputLength = bytes.length;

    // Shorter data carries no size
    if (sizeOffset >= 0) {
      // Gzip's trailer ends with the uncompressed length as a little-endian 32-bit value, so
      // trailing bytes 10 27 00 00 give 10000.
      expectedSize =
          (bytes[sizeOffset + 3] & 0xFF) << 24
              | (bytes[sizeOffset + 2] & 0xFF) << 16
              | (bytes[sizeOffset + 1] & 0xFF) << 8
              | (bytes[sizeOffset] & 0xFF);
    }

    byte[] uncompressedBuffer;
    try {
      ByteArrayInputStream assetStream =
          new ByteArrayInputStream(bytes, 0, bytes.length);

      // The stream buffer is the larger of the two sizes plus 10, capped at 8192. For example, an
      // expected size of 10000 gives 8192, and a 40-byte input expecting 100 gives 110.
      int bufferSize = Math.max(expectedSize, inputLength);
      bufferSize += 10; // bigger bufferSize for safety
      int maxBufferSize = 8 * 1024;
      if (bufferSize > maxBufferSize) {
        bufferSize = maxBufferSize;
      }
      GZIPInputStream inputStream =
          new GZIPInputStream(
              assetStream, bufferSize);

      try {
        // Above ten million bytes, the trailer size is not used to preallocate, and the whole
        // stream is read into a growing array.
        if (expectedSize > 10 * 1000 * 1000) {
          // bufferSize does not really matter when reading all input stream
          uncompressedBuffer = ByteStreams.toByteArray(inputStream);
        } else {
          uncompressedBuffer = new byte[expectedSize];
          int offset = 0;
          // A read can return fewer bytes than asked, so it loops until the expected size is
          // filled or the stream ends.
          while (offset < expectedSize) {
            int read = inputStream.read(uncompressedBuffer, offset, expectedSize - offset);
            if (read == -1) {
              break;
            }
            offset += read;
          }
          // Output shorter than announced is trimmed to the bytes actually read.
          if (offset < expectedSize) {
            uncompressedBuffer = Arrays.copyOf(uncompressedBuffer, offset);
          } else {
            // When the buffer is exactly full, one extra read checks for more output, and any
            // surplus is appended so nothing is lost when the real size exceeds the announced one.
            int singleByte = inputStream.read();
            if (singleByte != -1) {
              // data size has been underestimated
              byte[] allBytes = new byte[] {(byte) singleByte};
              byte[] remainingBytes = ByteStreams.toByteArray(inputStream);
              allBytes = Bytes.concat(uncompressedBuffer, allBytes, remainingBytes);
              uncompressedBuffer = allBytes;
            }
          }
        }
      } finally {
        // Closing in finally releases the stream even when reading throws.
        inputStream.close();
      }
    } catch (IOException e) {
      throw e;
    }
    return uncompressedBuffer;
  }

  @Override
  public final void onComplete() {
    // Both modes post message 1, the same value onData uses for errors.
    switch (kind) {
      case 0:
        ((Handler) target).obtainMessage(1).sendToTarget();
        break;
      default:
        ((CharacteristicOperation) target).callbackHandler.obtainMessage(1).sendToTarget();
        break;
    }
  }

  public BlobReadCallback(Handler handler, int kind) {
    this.kind = kind;
    this.target = handler;
  }

  public BlobReadCallback(CharacteristicOperation target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
