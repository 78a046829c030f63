package unnamed;

/**
 * The safety client role groups. Each value is its number plus one; 0 stands for no value. GROUP,
 * the group this app's clients are in, is the first.
 */
public class ClientRoles {
    public static final int a = 1;
    public static final int GROUP = a;

    ClientRoles() {
    }
}
