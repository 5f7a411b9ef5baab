// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** Listens for flag updates of one config package's session. */
public final class SessionHolder {
    public final PrivateKeyInfo15 session;

    public SessionHolder(PrivateKeyInfo15 session) {
        this.session = session;
    }

    /** New values were set: the session reads them again on its next lookup. */
    public void onUpdate() {
        session.refresh();
    }
}
