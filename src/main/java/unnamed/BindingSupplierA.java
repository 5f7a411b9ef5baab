package unnamed;

/**
 * Second switching provider of AppComponent's injector map. Its ids are the member injector ids:
 * get() hands out the injector that fills the fields of the screen type bound to the id
 * (MemberInjector for 0 to 15, ProviderTwenty for 20).
 */
final class BindingSupplierA implements Factory {
    private final AppComponent component;
    private final int id;

    BindingSupplierA(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        if (id == 20) {
            return new ProviderTwenty(component, 20);
        }
        // Ids 16 to 19 fall to MemberInjector's default, the network list screen.
        return new MemberInjector(component, id);
    }
}
