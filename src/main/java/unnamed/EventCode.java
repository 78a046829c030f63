package unnamed;

/**
 * The code of a file download event. Each value is its code plus two, as with the other open
 * enums; 0 stands for no value.
 */
public final class EventCode {
    private EventCode() {
    }

    public static int forNumber(int code) {
        return code >= 0 ? code + 2 : 0;
    }
}
