package unnamed;

/**
 * Switching provider of AppComponent's injector map (the 38 class-name keys). Each id stands for
 * one screen type: get() hands out a new ComponentFactory for that id, whose create(screen)
 * returns the member injector of the screen.
 */
final class BindingSupplierB implements Factory {
    private final AppComponent component;
    private final int id;

    BindingSupplierB(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        // ComponentFactory knows the ids 0 to 15 and treats every other id (16 here) as the
        // network list screen, so the 17 ids of this provider cover its 17 screen types.
        return new ComponentFactory(component, id);
    }
}
