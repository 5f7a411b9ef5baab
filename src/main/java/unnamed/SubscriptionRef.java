/*
 * Ties one key to a SubscriptionRegistry, so the key can be removed from it and the registry's
 * state compared with its owner's.
 */
package unnamed;

class SubscriptionRef {

    public final SubscriptionKey key;
    public final SubscriptionRegistry registry;

    public SubscriptionRef(SubscriptionRegistry registry, SubscriptionKey key) {
        this.registry = registry;
        this.key = key;
    }

    /**
     * onEmpty runs only when this call removed the key and the set is then empty, so a repeated
     * call or an absent key does nothing.
     */
    final void unregister() {
        SubscriptionRegistry subscriptionRegistry = this.registry;
        if (subscriptionRegistry.keys.remove(key) && subscriptionRegistry.keys.isEmpty()) {
            subscriptionRegistry.onEmpty();
        }
    }

    /**
     * Differing states still count as the same unless one is 2: owner 1 and registry 3 give true,
     * owner 2 and registry 1 give false.
     */
    final boolean hasSameState() {
        int ownerState = States.stateOf(this.registry.owner.state);
        SubscriptionRegistry subscriptionRegistry = this.registry;
        int currentState = subscriptionRegistry.currentState;
        if (ownerState != currentState) {
            if (ownerState == 2) {
                return false;
            }
            if (currentState == 2) {
                return false;
            }
        }
        return true;
    }
}
