// Stand-in for the bundled base utilities.
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Feeds one input to a digest; build (or finish) gives the hash. */
public final class HashFactory {
    private final MessageDigest digest;

    HashFactory(MessageDigest digest) {
        this.digest = digest;
    }

    public HashFactory update(Object input, KeyFormat format) {
        format.feed(input, this);
        return this;
    }

    public HashFactory putBytes(byte[] bytes) {
        this.digest.update(bytes);
        return this;
    }

    public HashFactory encode(CharSequence text, Charset charset) {
        return putBytes(text.toString().getBytes(charset));
    }

    public HashResult build() {
        return new HashResult(this.digest.digest());
    }

    public HashResult finish() {
        return build();
    }
}
