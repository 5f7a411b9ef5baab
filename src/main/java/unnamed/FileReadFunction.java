/*
 * Maps a two-element [name, fileName] list to a ScriptEnvironment holding the name and the file's
 * bytes. The file is opened from the app-private storage of the shared AttachmentReader context
 * and read fully as text. An IOException is logged through AttachmentReader.LOG and leaves the
 * bytes null; a result is still returned.
 */
package unnamed;

import kotlin.text.Charsets;

import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.List;
import java.util.function.Function;

final class FileReadFunction implements Function {
    final AttachmentReader repository;

    public FileReadFunction(AttachmentReader attachmentReader) {
        this.repository = attachmentReader;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str;
        List list = (List) obj;
        list.getClass();
        // Only the first two entries are read. The pipeline in MultiTaskCallable lets only lists
        // of exactly two through.
        String str2 = (String) list.get(0);
        String str3 = (String) list.get(1);
        byte[] bArr = null;
        try {
            FileInputStream openFileInput = this.repository.context.openFileInput(str3);
            if (openFileInput != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openFileInput));
                byte[] bytes;
                try {
                    StringWriter stringWriter = new StringWriter();
                    char[] cArr = new char[8192];
                    // Copies 8192-character chunks until read returns -1 at the end of the stream.
                    for (int read = bufferedReader.read(cArr); read >= 0; read = bufferedReader.read(cArr)) {
                        stringWriter.write(cArr, 0, read);
                    }
                    str = stringWriter.toString();
                    str.getClass();
                    // The reader decoded with the platform default charset; the text is re-encoded
                    // with UTF-8.
                    bytes = str.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                } catch (Throwable th) {
                    // closes the reader while keeping the original failure
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }
                // On success the reader is closed with no pending failure, after the bytes have
                // been computed.
                CloseableKt.closeFinally(bufferedReader, null);
                bArr = bytes;
            }
        } catch (IOException e) {
            AttachmentReader.LOG.atWarning().withCause(e).withInjectedLogSite(LogCodes.site(220)).log("Ran into an issue reading the file");
        }
        // The name is kept even when reading failed, paired with null bytes.
        return new ScriptEnvironment(str2, bArr, null);
    }
}
