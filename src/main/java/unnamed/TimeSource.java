package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/**
 * One message kept in a file: it is read once and then served from memory; an update applies a
 * function to the current message and writes the result before it is served. A missing file reads
 * as the default message.
 */
public class TimeSource extends dgb {
    private final File file;
    private final ProtoMessage defaultValue;
    private ProtoMessage current;

    public TimeSource(Context context, Uri uri, ProtoMessage defaultValue) {
        File resolved;
        try {
            resolved = new UriStorage(context).toFile(uri);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        this.file = resolved;
        this.defaultValue = defaultValue;
    }

    /** The current message. */
    public final ListenableFuture get() {
        try {
            return new ImmediateFutures(read());
        } catch (IOException e) {
            return new FailedFuture(e);
        }
    }

    public final ListenableFuture getData() {
        return get();
    }

    public final ListenableFuture fetch() {
        return get();
    }

    public final ListenableFuture a() {
        return get();
    }

    public final ListenableFuture load() {
        return get();
    }

    public final ListenableFuture start() {
        return get();
    }

    /** Applies update to the current message on executor and stores what it returns. */
    public final ListenableFuture submit(Transform update, Executor executor) {
        return SubmittedTask.submit(() -> {
            synchronized (this) {
                ProtoMessage next = (ProtoMessage) update.apply(read());
                if (!next.equals(current)) {
                    file.getParentFile().mkdirs();
                    File partial = new File(file.getPath() + ".tmp");
                    Files.write(partial.toPath(), next.toByteArray());
                    Files.move(partial.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    current = next;
                }
                return current;
            }
        }, executor);
    }

    public final ListenableFuture updateData(Transform update, Executor executor) {
        return submit(update, executor);
    }

    public final ListenableFuture fetchWith(Transform update, Executor executor) {
        return submit(update, executor);
    }

    private synchronized ProtoMessage read() throws IOException {
        if (current == null) {
            current = file.exists()
                    ? ProtoMessage.parseFrom(defaultValue, Files.readAllBytes(file.toPath()), 0, (int) file.length(), null)
                    : defaultValue;
        }
        return current;
    }
}
