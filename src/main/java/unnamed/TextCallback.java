/*
 * Single-method callback that receives one string result.
 */
package unnamed;

public interface TextCallback {
    void onResult(String result);
}
