/*
 * Three-way outcome of a caller visibility check, each constant carrying a short string code.
 */
package unnamed;

public enum CallerVisibility {
    UNKNOWN("0"),
    FOREGROUND("1"),
    NOT_FOREGROUND("2");
    
    public final String code;

    private CallerVisibility(String code2) {
        this.code = code2;
    }
}
