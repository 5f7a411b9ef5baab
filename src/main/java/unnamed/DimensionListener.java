/*
 * Callback that receives a new width and height in one call.
 */
package unnamed;

public interface DimensionListener
{
    void onDimensionsChanged(int width, int height);
}
