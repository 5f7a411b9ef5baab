/*
 * Lets request code set a named header on a connection before it is sent.
 */
package unnamed;

public interface RequestHeaders {
    void setHeader(String name, String value);
}
