// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** Work on a config package's session; kind 6 makes it read its values again. */
public final class SessionTask implements Runnable {
    private final PrivateKeyInfo15 session;
    private final int kind;

    public SessionTask(PrivateKeyInfo15 session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            session.refresh();
        }
    }
}
