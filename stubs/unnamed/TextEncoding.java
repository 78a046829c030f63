// Stand-in for the bundled base utilities.
package unnamed;

/** Base-16 text of bytes: DEFAULT writes upper-case digits, derive() the lower-case form. */
public final class TextEncoding {
    public static final TextEncoding DEFAULT = new TextEncoding("0123456789ABCDEF");
    private final String digits;

    private TextEncoding(String digits) {
        this.digits = digits;
    }

    public TextEncoding derive() {
        return new TextEncoding(digits.toLowerCase());
    }

    public String encode(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(digits.charAt((b >> 4) & 0xF)).append(digits.charAt(b & 0xF));
        }
        return text.toString();
    }
}
