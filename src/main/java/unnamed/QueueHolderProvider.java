/*
 * Keeps five factories given at construction and, on each create call, builds a new QueueHolder
 * from them in the same order; the factories are only passed on, never invoked here.
 */
package unnamed;

public final class QueueHolderProvider implements Supplier3 {
    private final Factory providerA;
    private final Factory providerB;
    private final Factory providerC;
    private final Factory providerD;
    private final Factory providerE;

    @Override
    public final QueueHolder create() {
        Factory pA = providerA;
        Factory pB = providerB;
        Factory pC = providerC;
        Factory pD = providerD;
        Factory pE = providerE;
        return new QueueHolder(pA, pB, pC, pD, pE);
    }

    /**
     * Argument order is kept as is, so swapping two arguments would silently swap them in every
     * QueueHolder built.
     */
    public QueueHolderProvider(Factory pA, Factory pB, Factory pC, Factory pD, Factory pE) {
        providerA = pA;
        providerB = pB;
        providerC = pC;
        providerD = pD;
        providerE = pE;
    }
}
