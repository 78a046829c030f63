/*
 * Applied to each DataFile of a group, it looks up the preloaded copy in the preloader's map by
 * the last segment of the file's url and updates the shared atomic counters passed in, so many
 * files can be counted into the same totals. A file with no usable copy is returned unchanged and
 * counted as downloading. A ready file is returned as a new DataFile whose url is preloadedfile:
 * followed by the copy's absolute path.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Points one file of a manifest group (DataFile) at its preloaded copy, found by the file name of
 * its url, and counts the outcome: ready, failed (size differs), missing (the copy is gone) or to
 * be downloaded.
 */
public final class PreloadedFileMapper implements Function {
    private final Preloader preloader;
    private final AtomicInteger ready;
    private final AtomicLong totalSize;
    private final AtomicInteger downloading;
    private final AtomicInteger missing;
    private final AtomicLong preloadedSize;
    private final AtomicInteger failed;

    /**
     * featureFilter is accepted but not kept.
     */
    public PreloadedFileMapper(Preloader preloader, AtomicInteger ready, AtomicLong totalSize, AtomicInteger downloading,
            Int64ListMessage featureFilter, AtomicInteger missing, AtomicLong preloadedSize, AtomicInteger failed) {
        this.preloader = preloader;
        this.ready = ready;
        this.totalSize = totalSize;
        this.downloading = downloading;
        this.missing = missing;
        this.preloadedSize = preloadedSize;
        this.failed = failed;
    }

    @Override
    public Object apply(Object input) {
        DataFile file = (DataFile) input;
        // Every file's declared size goes into totalSize, whatever its outcome.
        totalSize.addAndGet(file.byteSize);
        String url = file.urlToDownload;
        // For a url ending in /models/a.bin the key is a.bin; a url with no slash gives
        // lastIndexOf -1, so the whole url is the key.
        File copy = (File) preloader.dataFileMap.get(url.substring(url.lastIndexOf('/') + 1));
        if (copy == null) {
            downloading.incrementAndGet();
            return file;
        }
        // The map can hold a path whose file is gone or is not a regular file; such a copy counts
        // as missing and as downloading.
        if (!copy.isFile()) {
            missing.incrementAndGet();
            downloading.incrementAndGet();
            return file;
        }
        // A byteSize of 0 or less means no size is known, so a copy of any length is accepted.
        if (file.byteSize > 0 && copy.length() != file.byteSize) {
            failed.incrementAndGet();
            downloading.incrementAndGet();
            return file;
        }
        ready.incrementAndGet();
        preloadedSize.addAndGet(copy.length());
        // The input file is left untouched; its fields are merged into a new builder and only the
        // copy's url is replaced.
        GeneratedBuilder builder = (GeneratedBuilder) file.dynamicMethod(5, null);
        builder.mergeFrom(file);
        builder.copyOnWrite();
        ((DataFile) builder.instance).urlToDownload = "preloadedfile:" + copy.getAbsolutePath();
        return builder.build();
    }
}
