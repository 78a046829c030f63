// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** A protobuf enum value, known by its number. */
public interface NumberedEnum {
    int getNumber();
}
