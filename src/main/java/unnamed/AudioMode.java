package unnamed;

/**
 * Whether a transcription session sends its audio. Each value is its number plus one; 0 stands for
 * no value.
 */
public final class AudioMode {
    public static final int DEFAULT = 1;
    public static final int SEND_AUDIO = 2;

    private AudioMode() {
    }

    public static int fromValue(int number) {
        return number >= 0 && number < 2 ? number + 1 : 0;
    }
}
