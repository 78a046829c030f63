// Stand-in for the bundled file-download library (MDD).
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches one url over HTTP(S) with java.net. open() hands out the body as a DownloadInputStream;
 * the download is complete once the body has been read to its end, and failed once a read fails.
 */
public final class Downloader {
    public static final LogTag logger = LogTag.forName("Downloader");

    public final String url;
    /** The length the server announced, or null when it announced none. */
    public Long contentLength;
    public final CountDownLatch completedLatch = new CountDownLatch(1);
    public final CountDownLatch finishedLatch = new CountDownLatch(1);
    public final AtomicReference failure = new AtomicReference();

    public Downloader(String url) {
        this.url = url;
    }

    public InputStream open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + status + " for url " + url);
        }
        long length = connection.getContentLengthLong();
        contentLength = length < 0 ? null : length;
        InputStream body = new FilterInputStream(connection.getInputStream()) {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) throws IOException {
                try {
                    int n = in.read(buffer, offset, count);
                    if (n < 0) {
                        completedLatch.countDown();
                        finish();
                    }
                    return n;
                } catch (IOException e) {
                    failure.compareAndSet(null, e);
                    finish();
                    throw e;
                }
            }

            @Override
            public void close() throws IOException {
                // A body left unread ends the download here, so closing does not wait for it.
                finish();
                connection.disconnect();
            }
        };
        return new DownloadInputStream(this, body);
    }

    /** Throws the failure, if the download has failed. */
    public void checkState() throws IOException {
        Throwable t = (Throwable) failure.get();
        if (t != null) {
            throw t instanceof IOException ? (IOException) t : new IOException(t);
        }
    }

    public void finish() {
        finishedLatch.countDown();
    }
}
