package unnamed;

/**
 * Makes the SoundRequestViewModel of one device (the play-a-sound screens: PlaySoundFragment,
 * MatchHostFragment). The device is known only when the screen asks, so the factory holds the
 * app-wide parts and takes the device in create.
 */
public final class SoundViewModelFactory {
    private final Factory scriptEnvironmentProvider;
    private final AppComponent component;

    public SoundViewModelFactory(Factory scriptEnvironmentProvider, AppComponent component) {
        this.scriptEnvironmentProvider = scriptEnvironmentProvider;
        this.component = component;
    }

    /** A view model that asks the device to play its sound; each call makes a new one. */
    public final SoundRequestViewModel create(BrightnessControl device) {
        return new SoundRequestViewModel(
                (ScriptEnvironment) scriptEnvironmentProvider.get(),
                component.createContextHelper(),
                device, null, null, null);
    }
}
