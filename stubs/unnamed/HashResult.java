// Stand-in for the bundled base utilities.
package unnamed;

/** A hash value; toString gives it in lower-case hex. */
public final class HashResult {
    private final byte[] digest;

    HashResult(byte[] digest) {
        this.digest = digest;
    }

    public byte[] getDigest() {
        return this.digest.clone();
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder(this.digest.length * 2);
        for (byte b : this.digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
