// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

import java.util.Objects;

/** A config package and the account its flags are read for ("" for none). */
public final class FlagKey {
    public final String packageName;
    public final String account;

    private FlagKey(String packageName, String account) {
        this.packageName = packageName;
        this.account = account;
    }

    public static FlagKey of(String packageName, String account) {
        return new FlagKey(packageName, account);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlagKey && ((FlagKey) other).packageName.equals(packageName) && ((FlagKey) other).account.equals(account);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, account);
    }
}
