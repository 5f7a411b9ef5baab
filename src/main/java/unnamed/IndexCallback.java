/*
 * Interface for setting, clearing and reading back one int index.
 */
package unnamed;

public interface IndexCallback
{
    void setIndex(int index);

    void clearIndex();

    int getIndex();
}
