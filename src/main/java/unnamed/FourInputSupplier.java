/*
 * Captures four factories and returns a new CompositeProvider built from them, in constructor
 * order, on each build call.
 */
package unnamed;

public final class FourInputSupplier implements Supplier3
{

    private final Factory firstInput;
    private final Factory secondInput;
    private final Factory thirdInput;
    private final Factory fourthInput;

    @Override
    public final CompositeProvider build()
    {
        return new CompositeProvider(firstInput, secondInput, thirdInput, fourthInput);
    }

    public FourInputSupplier(Factory factory, Factory factory1, Factory factory2, Factory factory3)
    {
        firstInput = factory;
        secondInput = factory1;
        thirdInput = factory2;
        fourthInput = factory3;
    }
}
