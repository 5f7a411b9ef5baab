package unnamed;

/**
 * Each build call passes the four sources, in this order, to a new CompositeProvider.
 */
public final class FourInputSupplier implements Supplier3
{

    private final InputSource firstInput;
    private final InputSource secondInput;
    private final InputSource thirdInput;
    private final InputSource fourthInput;

    @Override
    public final CompositeProvider build()
    {
        return new CompositeProvider(firstInput, secondInput, thirdInput, fourthInput);
    }

    public FourInputSupplier(InputSource factory, InputSource factory1, InputSource factory2, InputSource factory3)
    {
        firstInput = factory;
        secondInput = factory1;
        thirdInput = factory2;
        fourthInput = factory3;
    }
}
