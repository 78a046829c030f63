package unnamed;

/** A flatbuffer table of trace information. */
public final class eqb extends c {
}
