package unnamed;

/** Hears the Wi-Fi list's selection: the page enables its primary button once a row is chosen. */
public interface WifiListListener {
    void setPrimaryButtonEnabled(boolean enabled);
}
