// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** Turns a flag's stored or overridden value into the flag's type. */
public interface FlagParser {
}
