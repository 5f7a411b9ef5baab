/*
 * Reacts to a result according to its kind. Kind 0 sets a non-zero b as the view's image resource,
 * then forwards the error to LottieAnimationView.a. Kind 1 passes the composition to the view's f.
 * Any other kind removes the stored key from apz.a, whatever value it receives.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultDispatcher implements ResultListener {
    private final int kind;
    final Object target;

    /**
     * Kinds other than 0 and 1 cast target to String, and kinds 0 and 1 cast it to the view, so
     * each constructor works only with its matching kinds.
     */
    public ResultDispatcher(String cacheKey, int kind) {
        this.kind = kind;
        this.target = cacheKey;
    }

    public ResultDispatcher(LottieAnimationView lottieAnimationView, int kind) {
        this.kind = kind;
        this.target = lottieAnimationView;
    }

    @Override
    public final void onFailure(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                int fallbackResource = lottieAnimationView.b;
                if (fallbackResource != 0) {
                    lottieAnimationView.setImageResource(fallbackResource);
                }
                LottieAnimationView.a.onFailure(error);
                return;
            case 1:
                ((LottieAnimationView) this.target).f((AnimationComposition) obj);
                return;
            case 2:
                AnimationComposition composition = (AnimationComposition) obj;
                apz.a.remove((String) this.target);
                return;
            default:
                Throwable loadError = (Throwable) obj;
                apz.a.remove((String) this.target);
                return;
        }
    }
}
