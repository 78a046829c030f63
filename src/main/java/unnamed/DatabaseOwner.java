package unnamed;

/** Something that holds a Database for the code it is handed to. */
public interface DatabaseOwner {
}
