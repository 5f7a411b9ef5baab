package unnamed;

import org.json.JSONObject;

/**
 * Issues proto requests and image loads; cancelRequests also sends the request it was given once
 * older ones are cancelled.
 */
public interface RequestDispatcher
{
    public abstract void addListener(DispatcherListener dispatcherlistener);

    public abstract void cancelRequests(BaseProtoRequest baseprotorequest);

    public abstract void trimMemory(int i);

    public abstract void sendRequest(BaseProtoRequest baseprotorequest);

    public abstract JSONObject fetchAttestation(ErrorListener errorlistener);

    public abstract void loadImage(String s, CallbackAdapter callbackadapter);

    /**
     * Loads a chip icon: the same image load as loadImage, over the callback's target (the Chip,
     * which gets the bitmap as its chip icon).
     */
    default void loadIcon(String iconUrl, AnimationEndCallback callback) {
        loadImage(iconUrl, new CallbackAdapter(callback.target));
    }
}
