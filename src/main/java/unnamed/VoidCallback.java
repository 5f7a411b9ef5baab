/*
 * Result callback that takes no action on success, whose value is a Void, or on failure.
 */
package unnamed;

public final class VoidCallback implements ResultCallback6 {
    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public final void onFailure(ResultCode resultCode) {
    }
}
