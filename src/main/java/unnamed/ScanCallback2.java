/*
 * Callback with start and stop hooks and a network-selected notification.
 */
package unnamed;

public interface ScanCallback2 {
    void onStart();

    void onStop();

    void onSelected(TextCallback callback, String network, boolean requiresPassword);
}
