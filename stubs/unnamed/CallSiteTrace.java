// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** Where a flag was read before the flags had their context: the stack at that read. */
public final class CallSiteTrace extends Exception {
    public CallSiteTrace() {
        super("Flag read before PhenotypeContext.setContext()");
    }
}
