// Stand-in for the Play services API client settings (closed host code): only the members the app calls.
package unnamed;

/**
 * The settings a Play services API client is built with (account, scopes, package); passed
 * through to the client unread.
 */
public final class ClientSettings {
}
