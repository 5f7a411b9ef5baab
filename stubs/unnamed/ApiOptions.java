// Stand-in for the Play services Api.ApiOptions marker (closed host code).
package unnamed;

/** Options an app hands to one Play services API when it adds it to a client. */
public interface ApiOptions {
}
