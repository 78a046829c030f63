package unnamed;

import java.io.File;

/**
 * A file listed by a preloaded manifest, with the preloaded copy it names (MultiStepTask kind 2);
 * MddDownloadTask kinds 14 and 15 migrate one.
 */
public final class PreloadEntry {
    public final String fileId;
    public final String checksum;
    public final File file;
    public final long buildId;
    public final long byteSize;

    public PreloadEntry(String fileId, String checksum, File file, long buildId, long byteSize) {
        this.fileId = fileId;
        this.checksum = checksum;
        this.file = file;
        this.buildId = buildId;
        this.byteSize = byteSize;
    }

    /** Files are known by their content, as the download store shares equal files. */
    public final String key() {
        return checksum;
    }
}
