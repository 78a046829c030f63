package unnamed;

/** Made once when the stream helpers load. */
final class StreamResource {
}
