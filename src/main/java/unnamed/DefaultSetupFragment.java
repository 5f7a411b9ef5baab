package unnamed;

/**
 * Declares no members of its own; it behaves as BaseViewModel.
 */
public final class DefaultSetupFragment extends BaseViewModel {
}
