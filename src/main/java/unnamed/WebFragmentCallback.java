/*
 * Host interface told when a full-screen custom view is shown or hidden.
 */
package unnamed;

public interface WebFragmentCallback
{
    void onCustomViewHidden();

    void onCustomViewShown();
}
