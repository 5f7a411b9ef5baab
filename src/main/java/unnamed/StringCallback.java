package unnamed;

public interface StringCallback
{

    /**
     * Receives one string result.
     */
    public abstract void onResult(String s);
}
