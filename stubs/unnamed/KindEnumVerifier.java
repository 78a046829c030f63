// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * Stands for an enum field in a message's object array. The runtime keeps every enum number it
 * reads, so nothing asks it which numbers are known.
 */
final class KindEnumVerifier {
}
