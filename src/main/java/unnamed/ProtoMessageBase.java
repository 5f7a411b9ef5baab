package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

/** Base of every message: serialization entry points and the repeated-field addAll helper. */
public abstract class ProtoMessageBase {
    public abstract byte[] toByteArray();

    public int getSerializedSize() {
        return toByteArray().length;
    }

    public void writeTo(OutputStream output) throws IOException {
        output.write(toByteArray());
    }

    /**
     * Appends values to a repeated field's list; a null element throws NullPointerException and
     * leaves the list as it was before the call.
     */
    public static void addAll(Iterable values, List list) {
        if (values == null) {
            throw new NullPointerException();
        }
        if (values instanceof Collection) {
            for (Object value : (Collection) values) {
                if (value == null) {
                    throw new NullPointerException("Element must not be null.");
                }
            }
            list.addAll((Collection) values);
            return;
        }
        int start = list.size();
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + (list.size() - start) + " is null.";
                while (list.size() > start) {
                    list.remove(list.size() - 1);
                }
                throw new NullPointerException(message);
            }
            list.add(value);
        }
    }
}
