/*
 * Callback interface that receives string values and reset notices.
 */
package unnamed;

public interface ValueListener {
    void onValue(String str);

    void onReset();
}
