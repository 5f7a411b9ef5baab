package unnamed;

/**
 * ViewModel for FreezerState
 */
public final class FreezerViewModel extends BaseViewModel {

    /**
     * Starts as UNKNOWN until some caller sets a state.
     */
    public final MutableValue<FreezerState> state = new MutableValue<>(FreezerState.UNKNOWN);

    public final void unfreeze() {
        state.setValue(FreezerState.UNFREEZED);
    }
}
