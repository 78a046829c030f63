package unnamed;

/** What is known of one stored file group: its name, times, extra proto, state and size. */
public final class FileInfo {
    public final String groupName;
    public final long timestamp;
    public final long expiration;
    public final Object owner;
    public final AnyProto extraProto;
    public final boolean downloadCompleted;
    public final long size;

    FileInfo(String groupName, long timestamp, long expiration, Object owner, AnyProto extraProto, boolean downloadCompleted, long size) {
        this.groupName = groupName;
        this.timestamp = timestamp;
        this.expiration = expiration;
        this.owner = owner;
        this.extraProto = extraProto;
        this.downloadCompleted = downloadCompleted;
        this.size = size;
    }
}
