// Stand-in for the Places SDK's parsed web-service response (closed host code): only the type the
// app names.
package unnamed;

/** A Places web-service reply parsed from JSON. */
public interface PlacesResponse {
}
