package unnamed;

public final class ViewModelFactory4 implements ViewModelFactory
{
    private final int type;

    @Override
    public final BaseViewModel create(final Class clazz) {
        // The requested class is ignored. Only type 1 yields SelectionViewModel; every other value
        // uses the night-mode factory.
        switch (type) {
            case 0: {
                return NightModeSettings.createViewModel();
            }
            case 1: {
                return new SelectionViewModel();
            }
            default: {
                return NightModeSettings.createViewModel();
            }
        }
    }

    public ViewModelFactory4(final int type) {
        this.type = type;
    }
}
