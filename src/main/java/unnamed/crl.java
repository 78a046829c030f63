package unnamed;

/** Another name of the message builder; see GeneratedBuilder. */
public abstract class crl extends Builder {
}
