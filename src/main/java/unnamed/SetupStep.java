/*
 * Setup steps in a fixed order; each constant's ordinal, 0 through 4, is its position.
 */
package unnamed;

public enum SetupStep {
    PHENOTYPE_REGISTRATION,
    PRIMES,
    CERTIFICATE_VALIDATOR_INITIALIZER,
    ACCOUNT_MANAGEMENT,
    LAST
}
