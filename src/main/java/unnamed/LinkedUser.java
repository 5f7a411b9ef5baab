package unnamed;

/** A user linked to an orchestration: the name shown and the account's email. */
public final class LinkedUser {
    public final String name;
    public final String email;

    public LinkedUser(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
