package unnamed;

/**
 * Tags a step provider with the SetupStep it belongs to.
 */
public interface SetupStepProvider extends BaseStepProvider {
    SetupStep getStep();
}
