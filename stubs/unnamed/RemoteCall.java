// Stand-in for the Play services client plumbing (closed host code) the Phenotype client (PhenotypeClient, FlagsRequest) calls: only the members called.
package unnamed;

/** A call an API client sends to its service: it writes itself to the client's service binder. */
public interface RemoteCall {
    void sendRequest(Object client, Object callback);
}
