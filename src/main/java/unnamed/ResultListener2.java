package unnamed;

// Listener for the outcome of a request.
public interface ResultListener2 {
    public void onSuccess();

    public void onCancelled();

    public void onError(ResultCode code);
}
