package unnamed;

/**
 * onData receives each chunk and onComplete follows the last one.
 */
public
interface ChunkListener {
    void onData(byte[] chunk);
    void onComplete();

    /** A read request hands each chunk it reads here; it is one more chunk of data. */
    default void onRead(byte[] chunk) {
        onData(chunk);
    }
}
