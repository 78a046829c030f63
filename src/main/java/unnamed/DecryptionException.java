/*
 * A checked exception that formats an error type and code into its message. Only the type is kept
 * as a field.
 */
package unnamed;

import java.util.Locale;

public final class DecryptionException extends Exception {
    public final int errorType;
    public DecryptionException(int errorType, int errorCode, String errMessage, Throwable cause) {
        super(String.format(Locale.ENGLISH, "Decryption failed with error type %s and error code %s: %s"
                , errorType, errorCode, errMessage), cause);
        this.errorType = errorType;
    }

    /**
     * The shorter constructors pass 0 as the error code.
     */
    public DecryptionException(int errorType, String errMessage) {
        this(errorType, 0, errMessage, null);
    }

    public DecryptionException(int errorType, String errMessage, Throwable cause) {
        this(errorType, 0, errMessage, cause);
    }


}
