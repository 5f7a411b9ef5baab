/*
 * Wraps one deferred call: run hands the stored key path, value and listener to target.p, and
 * repeated runs make the same call with the same values.
 */
package unnamed;

final class DispatchAction implements Action {
    final asg key;
    final CertListBuilder listener;
    final aqf target;
    final Object value;

    public DispatchAction(aqf target, asg keyPath, Object value, CertListBuilder listener, byte[] ignored) {
        this.target = target;
        this.key = keyPath;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.target.p(this.key, this.value, this.listener);
    }
}
