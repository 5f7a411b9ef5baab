package unnamed;

/** A field value that holds raw bytes (a decoded bytes field). */
public interface BytesValue {
    byte[] getValue();
}
