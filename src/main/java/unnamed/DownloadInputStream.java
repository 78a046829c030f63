/*
 * Shares the Downloader with the download callbacks. The reader calls checkState on it before
 * every read, while the callbacks count down its latches and call finish.
 */
package unnamed;


import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Input stream wrapper that checks the downloader's state before each read and waits for the
 * downloader to finish before closing.
 */
final class DownloadInputStream extends FilterInputStream {
  final Downloader downloader;

  public DownloadInputStream(Downloader downloader, InputStream in) {
    super(in);
    this.downloader = downloader;
  }

  @Override
  public final int read() throws IOException {
    downloader.checkState();
    return in.read();
  }

  /**
   * The inherited transferTo reads through read(byte[], int, int), so checkState still runs for
   * each chunk copied.
   */
  @Override
  public final long transferTo(OutputStream out) throws IOException {
    return super.transferTo(out);
  }

  @Override
  public final int read(byte[] b) throws IOException {
    downloader.checkState();
    return in.read(b);
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    downloader.checkState();
    return in.read(b, off, len);
  }

  @Override
  public final void close() throws IOException {
    try {
      downloader.finishedLatch.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    downloader.checkState();
    in.close();
  }
}
