package unnamed;

/**
 * onData receives each chunk and onComplete follows the last one.
 */
public
interface ChunkListener {
    void onData(byte[] chunk);
    void onComplete();
}
